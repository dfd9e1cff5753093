package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * The camera torch that the alarms switch on and off. The services create it with flags 0.
 */
public final class FlashlightController {
    private final CameraManager cameraManager;
    public final int flags;

    public FlashlightController(Context context, int flags) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.flags = flags;
    }

    public void turnOn() {
        setTorch(true);
    }

    public void turnOff() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraManager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (Exception e) {
            // No camera, a camera in use or no permission: the alarm goes on without the torch.
            Log.e("FlashlightController", "torch " + on + ": " + e);
        }
    }
}
