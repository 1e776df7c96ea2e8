// Stands in for CameraX's surface-config source (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

enum class ConfigSource { CAPTURE_SESSION_TABLES, FEATURE_COMBINATION_TABLE }
