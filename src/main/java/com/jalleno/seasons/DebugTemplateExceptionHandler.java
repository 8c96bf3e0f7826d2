/*
 * Exception handler for debugging FreeMarker templates. Outside an attempt block it writes a
 * marked error message and stack trace into the template output, then rethrows in every case so
 * rendering still fails.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.PrintWriter;
import java.io.Writer;

public final class DebugTemplateExceptionHandler implements TemplateExceptionHandler {
  
  @Override
  public void handleTemplateException(
      TemplateException te, Environment env, Writer out) throws TemplateException {
    if (!env.isInAttemptBlock()) {
      PrintWriter pw;
      if (out instanceof PrintWriter) {
        pw = (PrintWriter) out;
      } else {
        pw = new PrintWriter(out);
      }
      pw.print("FreeMarker template error (DEBUG mode; use RETHROW in production!):\n");
      te.printStackTrace(pw, false, true, true);
      // Pushes the text into out before the throw, including when a new PrintWriter was wrapped
      // around it.
      pw.flush();
    }
    throw te;
  }
  
}
