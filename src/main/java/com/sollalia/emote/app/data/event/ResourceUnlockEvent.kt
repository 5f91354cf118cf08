package com.sollalia.emote.app.data.event

/**
 * 资源解锁通知事件
 *
 */
class ResourceUnlockEvent
