/*
 * Starts the real application on Spring mock servlet objects by reading web.xml. Loading the class
 * runs the static block once per JVM: it copies the context parameters, creates the listeners in
 * document order and initializes them, then creates and initializes the filters. run pushes one
 * request through the request listeners and a MockFilterChain that ends in a Page callback. Tests
 * share CONTEXT and FILTERS, and their indexes follow web.xml's order.
 */
package com.system;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.ServletException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the application once on mock servlet objects as WEB-INF/web.xml declares it: its context
 * parameters, listeners in order and filters with their init parameters.
 */
public final class TestWebApp {

	/**
	 * The paths are relative to the working directory, so tests must run from the project root for
	 * web.xml and the webapp resources to be found.
	 */
	public static final MockServletContext CONTEXT = new MockServletContext("src/main/webapp",
			new FileSystemResourceLoader());

	/**
	 * Only listeners that also handle requests are kept. run calls them around every request.
	 */
	private static final List<ServletRequestListener> REQUEST_LISTENERS = new ArrayList<ServletRequestListener>();

	/** the filters of web.xml in their order */
	public static final List<Filter> FILTERS = new ArrayList<Filter>();

	static {
		// The order matters. Context parameters go in before any listener starts, so listeners can
		// read them, and filters are initialized only after every listener's contextInitialized
		// has run.
		try {
			Document web = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File("src/main/webapp/WEB-INF/web.xml"));
			for (Element p : elements(web.getDocumentElement(), "context-param")) {
				CONTEXT.addInitParameter(text(p, "param-name"), text(p, "param-value"));
			}
			for (Element l : elements(web.getDocumentElement(), "listener")) {
				// newInstance needs a public no-argument constructor on every listener and filter
				// class named in web.xml.
				Object listener = Class.forName(text(l, "listener-class")).newInstance();
				if (listener instanceof ServletRequestListener) {
					REQUEST_LISTENERS.add((ServletRequestListener) listener);
				}
				// These are two separate checks, not an else, so one object that is both kinds is
				// registered for requests and also started.
				if (listener instanceof ServletContextListener) {
					((ServletContextListener) listener).contextInitialized(new ServletContextEvent(CONTEXT));
				}
			}
			for (Element f : elements(web.getDocumentElement(), "filter")) {
				MockFilterConfig config = new MockFilterConfig(CONTEXT, text(f, "filter-name"));
				for (Element p : elements(f, "init-param")) {
					config.addInitParameter(text(p, "param-name"), text(p, "param-value"));
				}
				Filter filter = (Filter) Class.forName(text(f, "filter-class")).newInstance();
				filter.init(config);
				FILTERS.add(filter);
			}
		} catch (Exception e) {
			// Any failure here is thrown from a static initializer. Java wraps it in
			// ExceptionInInitializerError, and later uses of the class in the same JVM fail with
			// NoClassDefFoundError.
			throw new IllegalStateException(e);
		}
	}

	private TestWebApp() {
	}

	/** a request for the path of the application */
	public static MockHttpServletRequest request(String path) {
		MockHttpServletRequest req = new MockHttpServletRequest(CONTEXT, "POST", path);
		// The servlet path is set to the whole path, so code that reads getServletPath sees the
		// full path.
		req.setServletPath(path);
		return req;
	}

	/** what the filters lead to, run inside the request */
	public interface Page {
		void render(HttpServletRequest req, HttpServletResponse resp) throws Exception;
	}

	/** starts the application; once started, this does nothing */
	public static void start() {
	}

	/** runs the request through the given filters, then the page */
	public static MockHttpServletResponse run(MockHttpServletRequest req, final Page page,
			Filter... filters) throws Exception {
		// Each call gets a fresh response, while the request and its session come from the caller.
		MockHttpServletResponse resp = new MockHttpServletResponse();
		for (ServletRequestListener l : REQUEST_LISTENERS) {
			l.requestInitialized(new ServletRequestEvent(CONTEXT, req));
		}
		// The servlet at the end of the chain only calls page.render. Any exception from the page
		// leaves wrapped in a ServletException, so a filter that does not catch it lets it reach
		// the test.
		new MockFilterChain(new HttpServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void service(HttpServletRequest rq, HttpServletResponse rs) throws ServletException {
				try {
					page.render(rq, rs);
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
		}, filters).doFilter(req, resp);
		// requestDestroyed runs only when the chain returns normally.
		for (ServletRequestListener l : REQUEST_LISTENERS) {
			l.requestDestroyed(new ServletRequestEvent(CONTEXT, req));
		}
		return resp;
	}

	/** runs the request through every filter of web.xml, then a page that writes "page" */
	public static MockHttpServletResponse run(MockHttpServletRequest req) throws Exception {
		// The default page writes "page", so a response of exactly "page" shows that every filter
		// let the request through.
		return run(req, (rq, rs) -> rs.getWriter().print("page"), FILTERS.toArray(new Filter[0]));
	}

	private static List<Element> elements(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		// getElementsByTagName searches all descendants, not just children. Tag names must match
		// exactly, so "filter" does not pick up filter-mapping elements.
		NodeList nodes = parent.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	private static String text(Element parent, String name) {
		// Only the first matching descendant is read, and it is trimmed. A missing element makes
		// item(0) null and fails with NullPointerException, which the static block turns into
		// IllegalStateException.
		return parent.getElementsByTagName(name).item(0).getTextContent().trim();
	}
}
