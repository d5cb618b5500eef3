package anet.channel.bytes;

/** Stand-in for the anet channel engine's pooled byte buffer (outside code). */
public class ByteArray {
}
