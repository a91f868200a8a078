package state

/**
 * Tells a waiting screen that it is in front again and should check for news.
 */
class ResumedEvent
