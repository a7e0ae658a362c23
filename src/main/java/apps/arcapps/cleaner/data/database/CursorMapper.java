package apps.arcapps.cleaner.data.database;

public interface CursorMapper<T> {
}
