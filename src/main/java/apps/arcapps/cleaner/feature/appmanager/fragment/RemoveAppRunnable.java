/*
 * Removes the app with the given package name from the installed-apps adapter when run by the
 * Handler in InstalledAppListener.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

class RemoveAppRunnable implements Runnable {
    final InstalledAppListener owner;
    final String packageName;

    RemoveAppRunnable(InstalledAppListener owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        owner.fragment.adapter.removeByPackage(packageName);
    }

}
