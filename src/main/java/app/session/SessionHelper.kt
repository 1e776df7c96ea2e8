package app.session

/** The user graph's voice service manager (ServiceFactory kind 11 builds it over the application context). */
typealias SessionHelper = app.grok.voice.service.GrokVoiceServiceManager
