/*
 * Runnable that evaluates a JavaScript string in the WebView held by the host's controller.
 */
package unnamed;

public final class ScriptEvaluationTask implements Runnable {

    public final int mode;
    public final ScriptHost host;
    public final String script;

    public ScriptEvaluationTask(ScriptHost host, String script, int mode) {
        this.mode = mode;
        this.host = host;
        this.script = script;
    }

    @Override
    public final void run() {
        // With a null callback, the value the script produces is discarded.
        host.controller.webView.evaluateJavascript(script, null);
    }
}
