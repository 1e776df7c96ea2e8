// Stands in for Play services' GoogleApiClient.OnConnectionFailedListener (not served here).
package api

interface FailedListener
