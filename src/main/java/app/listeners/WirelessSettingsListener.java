package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ralledor.antitheft.Activities.WirelessActivity;
import kotlin.jvm.internal.Intrinsics;

// Menyatakan kelas WirelessSettingsListener sebagai kelas yang mengimplementasikan interface DialogInterface.OnClickListener
public final class WirelessSettingsListener implements DialogInterface.OnClickListener {
    /**
     * Selector 0 opens Wi-Fi settings and any other value opens Bluetooth settings.
     */
    public final int selector; // Selektor yang menentukan jenis dialog yang akan ditangani
    public final WirelessActivity activity; // Referensi ke objek WirelessActivity

    // Konstruktor untuk inisialisasi pendengar klik pengaturan nirkabel
    public WirelessSettingsListener(WirelessActivity activity, int selector) {
        this.selector = selector; // Inisialisasi selector
        this.activity = activity; // Inisialisasi activity
    }

    // Metode onClick dijalankan ketika tombol dialog diklik
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.selector;
        Context context;
        if (mode == 0) {
            context = this.activity; // Mengambil referensi ke objek WirelessActivity
            Intrinsics.checkNotNullParameter(context, "this$0");
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)); // Membuka pengaturan Wi-Fi
        }

        if (mode != 0) {
            context = this.activity; // Mengambil referensi ke objek WirelessActivity
            Intrinsics.checkNotNullParameter(context, "this$0");
            context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS)); // Membuka pengaturan Bluetooth
        }
    }

}
