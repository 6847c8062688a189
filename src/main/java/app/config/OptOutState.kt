package app.config

 class OptOutState(private val enabled: Boolean)
