package fragments

/**
 * Marks a fragment that takes the whole screen, so MainActivity hides its tabs while it shows.
 */
interface FullScreenFragment
