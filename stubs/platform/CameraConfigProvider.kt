// Stands in for CameraX's CameraDeviceSurfaceManager provider (Google's Maven only).
package platform

interface CameraConfigProvider
