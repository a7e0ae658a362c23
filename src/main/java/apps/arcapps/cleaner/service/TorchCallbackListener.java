/*
 * Keeps the widget's flashlight icon and the service's torchOn flag in step with the torch state
 * the camera service reports, including changes made outside the widget.
 */
package apps.arcapps.cleaner.service;

import android.hardware.camera2.CameraManager;

import apps.arcapps.cleaner.R;

class TorchCallbackListener extends CameraManager.TorchCallback {

    final NotificationWidgetService service;

    TorchCallbackListener(NotificationWidgetService service) {
        this.service = service;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        super.onTorchModeChanged(cameraId, enabled);
        if (enabled) {
            service.notification.contentView.setImageViewBitmap(R.id.iv_flash_state, service.flashOnIcon);
        } else {
            service.notification.contentView.setImageViewResource(R.id.iv_flash_state, R.drawable.ic_notifi_flash_off);
        }
        // Command -1 matches no toggle, so this only makes the service post its notification again
        // with the icon set above.
        service.startService(NotificationWidgetService.createCommandIntent(service.getApplicationContext(), -1));
        service.torchOn = enabled;
    }

    @Override
    public void onTorchModeUnavailable(String cameraId) {
        super.onTorchModeUnavailable(cameraId);
    }
}
