// Stands in for a CameraX internal holder (Google's Maven only): the node outputs go to.
package bridge

class ComponentLink(var target: Any?)
