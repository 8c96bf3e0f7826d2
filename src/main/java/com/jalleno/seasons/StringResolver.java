/*
 * Value resolver that casts the result to TextSource and returns its text; any other result type
 * throws ClassCastException.
 */
package com.jalleno.seasons;

public final class StringResolver extends ValueResolver {
  public StringResolver(Object marker) {
    super(marker);
  }

  @Override
  public String resolve(Object result) {
    TextSource arg = (TextSource)result;
    return arg.getText();
  }
}
