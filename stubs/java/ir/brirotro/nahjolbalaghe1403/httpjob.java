// Stand-in for the HTTP job library module (not the original library): one HTTP request on a
// background thread; its result is raised as jobdone on the target (a module, a module's name or a
// class instance), or resumes the sub that waits for it.
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private Object target;
	private OkHttpRequest request;
	private byte[] response;

	/** The request, whose headers may be set until the job starts. */
	public static class OkHttpRequest {
		final Map<String, String> headers = new LinkedHashMap<String, String>();
		String url;
		byte[] body;

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
	}

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}

	public String _poststring(String url, String text) {
		return send(url, text.getBytes(StandardCharsets.UTF_8));
	}

	public String _download(String url) {
		return send(url, null);
	}

	public OkHttpRequest _getrequest() {
		return request;
	}

	private String send(String url, byte[] body) {
		request = new OkHttpRequest();
		request.url = url;
		request.body = body;
		BA.handler.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						execute();
						BA.handler.post(new Runnable() {
							public void run() {
								done();
							}
						});
					}
				}).start();
			}
		});
		return "";
	}

	private void execute() {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(30000);
			for (Map.Entry<String, String> h : request.headers.entrySet())
				c.setRequestProperty(h.getKey(), h.getValue());
			if (request.body != null) {
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = c.getOutputStream();
				out.write(request.body);
				out.close();
			}
			int code = c.getResponseCode();
			_success = code / 100 == 2;
			InputStream in = _success ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (in != null) {
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0;)
					buf.write(b, 0, n);
				in.close();
			}
			response = buf.toByteArray();
			if (!_success)
				_errormessage = new String(response, StandardCharsets.UTF_8);
		} catch (Exception e) {
			_success = false;
			_errormessage = String.valueOf(e);
		}
	}

	private void done() {
		if (BA.resumeWaiter("jobdone", this, new Object[] {this}))
			return;
		BA module = null;
		try {
			if (target instanceof B4AClass)
				module = ((B4AClass) target).getBA();
			else {
				Class<?> c = target instanceof Class ? (Class<?>) target
						: Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
				module = (BA) c.getField("processBA").get(null);
			}
		} catch (Exception e) {
			BA.LogInfo("jobdone: no module " + target);
		}
		if (module != null)
			module.raiseEvent(this, "jobdone", this);
	}

	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new ByteArrayInputStream(response));
		return in;
	}

	/**
	 * Only the bytes held in memory are dropped; the real HttpJob also deletes the temporary file
	 * where it saved the response.
	 */
	public String _release() {
		response = null;
		return "";
	}
}
