// Stand-in for the designer runtime's network library (not the original library): the server
// socket's own addresses.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket socket;

		/**
		 * eventName is ignored and no event is ever raised, unlike B4A's ServerSocket, which
		 * raises NewConnection for accepted clients.
		 */
		public void Initialize(BA ba, int port, String eventName) throws IOException {
			if (socket != null)
				socket.close();
			socket = new ServerSocket(port);
		}

		public String GetMyIP() throws IOException {
			for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(n.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
			return "127.0.0.1";
		}

		@SuppressWarnings("deprecation")
		public String GetMyWifiIP() {
			WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
			int ip = wm == null || wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
			if (ip == 0)
				return "127.0.0.1";
			return (ip & 255) + "." + ((ip >> 8) & 255) + "." + ((ip >> 16) & 255) + "." + ((ip >> 24) & 255);
		}
	}
}
