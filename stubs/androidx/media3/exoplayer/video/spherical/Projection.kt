// Stands in for media3-exoplayer's spherical-video Projection (Google's Maven only): its meshes.
package androidx.media3.exoplayer.video.spherical

class Projection {
    class Mesh(vararg val subMeshes: SubMesh)

    class SubMesh(val textureId: Int, val mode: Int, val vertices: FloatArray, val textureCoords: FloatArray)
}
