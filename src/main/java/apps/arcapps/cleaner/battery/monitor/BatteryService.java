/*
 * Marker interface with no members for services from BatteryServiceRegistry.
 */
package apps.arcapps.cleaner.battery.monitor;

public interface BatteryService {
}
