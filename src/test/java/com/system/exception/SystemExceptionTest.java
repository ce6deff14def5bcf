/*
 * Checks that SystemException and SystemNullPiontException hand the wrapped exception back from
 * getCause, with and without the extra argument.
 */
package com.system.exception;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SystemExceptionTest {

	@Test
	public void wrappedExceptionsKeepTheirCause() {
		Exception cause = new IllegalArgumentException("bad");
		assertSame(cause, new SystemException("400.404.1", cause).getCause());
		assertSame(cause, new SystemException("400.404.1", cause, "a").getCause());
		NullPointerException npe = new NullPointerException();
		assertSame(npe, new SystemNullPiontException("400.404.1", npe, "a").getCause());
	}
}
