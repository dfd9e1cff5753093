package base;

import e.m_2;

/** The base of the app's screens. */
public class BaseActivity extends m_2 {
}
