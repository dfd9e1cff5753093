package e;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under the name the app's code uses; base.BaseActivity extends it. */
public class m_2 extends AppCompatActivity {
}
