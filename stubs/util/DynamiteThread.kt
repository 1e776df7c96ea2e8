// Stands in for Play services' dynamite loader thread (not served here): a thread that only parks, so its
// context class loader can be read.
package util

class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            try {
                while (true) (this as Object).wait()
            } catch (e: InterruptedException) {
            }
        }
    }
}
