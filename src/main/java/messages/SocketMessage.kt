package messages

import app.ui4.Response2

/** A message of the image socket: a job's progress (json), its image, or an error. */
typealias SocketMessage = Response2
