/*
 * Holds an ad type, its callback and the unit id data, which the constructor fills through
 * resolveAdUnitId; release drops the callback.
 */
package apps.arcapps.cleaner.ad;

public abstract class BaseAdLoader {
    protected AdConfig.AdType type;
    protected AdCallback callback;

    protected Object data;

    protected BaseAdLoader(AdConfig.AdType type) {
        this.type = type;

        data = resolveAdUnitId(type);
    }

    protected abstract Object resolveAdUnitId(final AdConfig.AdType type);

    protected abstract void load();

    public void release() {
        callback = null;
    }
}
