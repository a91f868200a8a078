package app.state

/**
 * Posted after a stored notification is added or changed, so lists and badges reload.
 */
class NotificationsChangedEvent
