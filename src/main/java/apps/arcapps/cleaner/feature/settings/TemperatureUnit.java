/*
 * Temperature units, each tagged with a string code; when the enum class loads, the static block
 * puts every unit into a private map keyed by its code.
 */
package apps.arcapps.cleaner.feature.settings;

import java.util.HashMap;
import java.util.Map;

public enum TemperatureUnit {
    CELSIUS("0"),
    FAHRENHEIT("32");

    private static final Map<String, TemperatureUnit> BY_CODE = new HashMap<>();

    static {
        for (TemperatureUnit unit : values()) {
            // Each code is distinct, so no unit replaces another in the map.
            BY_CODE.put(unit.code, unit);
        }
    }

    private final String code;

    TemperatureUnit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
