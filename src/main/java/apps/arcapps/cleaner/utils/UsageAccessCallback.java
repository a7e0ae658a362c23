/*
 * Delivers a usage-access result, fixed when the object is built, to the owning checker's listener
 * when run; UsageAccessChecker posts it through AppExecutor's handler.
 */
package apps.arcapps.cleaner.utils;

class UsageAccessCallback implements Runnable
{

    final UsageAccessChecker owner;

    final boolean granted;

    UsageAccessCallback(UsageAccessChecker owner, boolean granted){
        this.owner=owner;
        this.granted=granted;
    }

    @Override
    public void run() {
        owner.usageListener.onResult(granted);
    }
}
