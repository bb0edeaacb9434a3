package app.status.click

/**
 * Receives the selection events of a StatusAdapter; StatusListFragment implements it.
 */
interface StatusSelectionListener
