package unnamed;

import android.net.LocalServerSocket;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ProcessUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;

public class PushProcessServer {
    public volatile LocalServerSocket localSocket;

    public static volatile PushProcessServer instance;

    public final void startTcpServer(String str, Callback2 callback) {
        ServerSocket serverSocket;
        Random random = new Random();
        try {
            serverSocket = new ServerSocket();
        } catch (BindException unused) {
            startTcpServer(str, callback);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String host = StringDecoder.decrypt("");
        try {
            int port = random.nextInt(55534) + 10000;
            serverSocket.bind(new InetSocketAddress(host, port));
            while (true) {
                Socket accept = serverSocket.accept();
                new ServerConnectionThread(str, accept, callback).start();
            }
        } catch (BindException unused) {
            // Port already taken: retry with another random port
            startTcpServer(str, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void notifyRunningProcesses(String str, Callback2 callback) {
        String decrypt = StringDecoder.decrypt("");
        BufferedOutputStream process = null;
        BufferedInputStream r1 = null;
        Process exec = null;
        String str2 = null;
        try {
            exec = Runtime.getRuntime().exec(StringDecoder.decrypt(""));
            process = new BufferedOutputStream(exec.getOutputStream());
            r1 = new BufferedInputStream(exec.getInputStream());
            process.write(decrypt.getBytes());
            process.write('\n');
            process.flush();
            process.close();
            exec.waitFor();
            str2 = new String(com.google.common.io.ByteStreams.toByteArray(r1));
        } catch (Exception unused) {
            // Command failed: continue without its output
        } finally {
            if (process != null) {
                try {
                    process.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (r1 != null) {
                try {
                    r1.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (exec != null) {
                exec.destroy();
            }
        }
        if (!TextUtils.isEmpty(str2)) {
            String[] split = str2.split("\n");
            ArrayList<Integer> arrayList = new ArrayList<>();
            int length = split.length;
            for (int i = 0; i < length; i++) {
                int indexOf = split[i].indexOf(StringDecoder.decrypt(""));
                if (indexOf >= 0) {
                    // Four hex digits after the match are parsed as a port
                    arrayList.add(Integer.valueOf(Integer.parseInt(split[i].substring(indexOf + 9, indexOf + 13), 16)));
                }
            }
            if (!arrayList.isEmpty()) {
                for (Integer port : arrayList) {
                    new PortClientThread(str, port.intValue()).start();
                }
            }
        }
        new BroadcastThread(str, callback).start();
    }

    public static PushProcessServer getInstance() {
        if (instance == null) {
            synchronized (PushProcessServer.class) {
                if (instance == null) {
                    instance = new PushProcessServer();
                }
            }
        }
        return instance;
    }

    public boolean tryCreateLocalSocket(Callback2 callback) {
        if (this.localSocket != null) {
            return false;
        }
        try {
            this.localSocket = new LocalServerSocket(ProcessUtils.getCurrentProcessName());
            return false;
        } catch (IOException unused) {
            if (callback != null) {
                callback.onComplete();
            }
            return true;
        }
    }

    public class BroadcastThread extends Thread {
        public Callback2 listener;
        public String message;

        public BroadcastThread(String str, Callback2 callback) {
            this.message = str;
            this.listener = callback;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            super.run();
            PushProcessServer.this.startTcpServer(this.message, this.listener);
        }
    }

    public class PortClientThread extends Thread {
        public String message;
        public int port;

        public PortClientThread(String str, int i) {
            this.message = str;
            this.port = i;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            super.run();
            String host = StringDecoder.decrypt("");
            try {
                Socket socket2 = new Socket(host, this.port);
                socket2.setSoTimeout(2000);
                OutputStream outputStream = socket2.getOutputStream();
                outputStream.write((this.message + "\n").getBytes(StringDecoder.decrypt("")));
                outputStream.flush();
                socket2.shutdownOutput();
                InputStream inputStream = socket2.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        String decrypt = StringDecoder.decrypt("");
                        Log.i(decrypt, StringDecoder.decrypt("") + readLine);
                    } else {
                        bufferedReader.close();
                        inputStream.close();
                        socket2.close();
                        return;
                    }
                }
            } catch (ConnectException unused2) {
                String str2 = this.port + StringDecoder.decrypt("");
                Log.i(StringDecoder.decrypt(""), str2);
            } catch (SocketException e5) {
                e5.printStackTrace();
            } catch (UnknownHostException e6) {
                e6.printStackTrace();
            } catch (UnsupportedEncodingException e7) {
                e7.printStackTrace();
            } catch (IOException e8) {
                e8.printStackTrace();
            }
        }
    }

    public class ServerConnectionThread extends Thread {
        public ServerConnectionThread(String str, Socket socket, Callback2 callback) {
            try {
                InputStream inputStream = socket.getInputStream();
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        String str2 = new String(bArr, 0, read);
                        if (str2.contains(str) && callback != null) {
                            callback.onComplete();
                        }
                    } else {
                        inputStream.close();
                        socket.close();
                        return;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
