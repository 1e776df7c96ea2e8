// Stands in for media3's Extractor (androidx.media3, Google's Maven only).
package extractor

interface Extractor
