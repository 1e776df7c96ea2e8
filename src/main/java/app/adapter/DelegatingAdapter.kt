package app.adapter

/**
 * The listener a socket session reports to: it forwards to target (the image socket's SharedSocket).
 */
class DelegatingAdapter(val target: Any)
