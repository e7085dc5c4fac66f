package client

/**
 * Title and load progress of the page, handed on by CustomChromeClient.
 */
interface TitleProgressCallback {
    fun onReceivedTitle(title: String?)

    /** [progress] runs from 0 to 100. */
    fun onProgressChanged(progress: Int)
}
