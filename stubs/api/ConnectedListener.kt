// Stands in for Play services' GoogleApiClient.ConnectionCallbacks (not served here).
package api

interface ConnectedListener
