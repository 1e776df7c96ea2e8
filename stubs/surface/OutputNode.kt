// Stands in for CameraX's processor-node output config (Google's Maven only): which targets it feeds.
package surface

class OutputNode(val targets: Int)
