// Stands in for Play services' Api.Client (a connected service client; Play services is not served here).
package api

interface ApiClient
