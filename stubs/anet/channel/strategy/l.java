package anet.channel.strategy;

/** Stand-in for the anet channel engine's parsed strategy server answer (outside code). */
public class l {
    /** A connection protocol: port, protocol name, connect and read timeouts. */
    public static class a {
        public int a;
        public String b;
        public int c;
        public int d;
    }

    /** A host and its connection protocols. */
    public static class b {
        public String a;
        public a[] h;
    }

    /** A host to race and its candidates. */
    public static class c {
        public String a;
        public e[] b;
    }

    /** An update: the hosts' strategies and the hosts to race. */
    public static class d {
        public b[] b;
        public c[] c;
    }

    /** A race candidate: ip, protocol and the path to request. */
    public static class e {
        public String a;
        public a b;
        public String c;
    }
}
