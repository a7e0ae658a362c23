/*
 * Sorts apps into three groups, each with the string code the database stores. fromCode looks a
 * code up in a map filled once when the enum loads, and returns null for an unknown code.
 */
package apps.arcapps.cleaner.data.repo;

import java.util.HashMap;
import java.util.Map;

public enum AppGroup {

    USER("user"),
    PREINSTALLED("pre-installed"),
    SYSTEM("system");

    private static Map<String, AppGroup> byCode = null;

    static {
        byCode = new HashMap<>();
        for (AppGroup group : AppGroup.values()) {
            byCode.put(group.code, group);
        }
    }

    private final String code;

    AppGroup(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AppGroup fromCode(String code) {
        return byCode.get(code);
    }
}
