// Stands in for Play services' ClientSettings (the account and scopes a client is built with; not served here).
package settings

class ClientSettings
