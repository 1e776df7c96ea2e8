// Stands in for Play services' internal connection callbacks that a client builder takes (not served here).
package connection

interface ConnectionListener
