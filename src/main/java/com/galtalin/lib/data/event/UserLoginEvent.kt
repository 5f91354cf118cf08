package com.galtalin.lib.data.event

/**
 * Posted on EventBus after a successful login, once the user and the session are stored.
 */
class UserLoginEvent
