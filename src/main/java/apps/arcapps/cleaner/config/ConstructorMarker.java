/*
 * Empty type whose only shown use is as the parameter type of FirebaseStatClient's constructor.
 */
package apps.arcapps.cleaner.config;

class ConstructorMarker {
}
