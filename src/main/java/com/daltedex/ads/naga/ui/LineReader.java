package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final InputStream in;
    public byte[] buf;
    public int pos;
    public int limit;
    public final Charset charset;

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in != null && charset != null) {
            if (capacity < 0) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            } else if (!charset.equals(IoUtils2.DEFAULT_CHARSET)) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            } else {
                this.in = in;
                this.charset = charset;
                this.buf = new byte[capacity];
            }
        } else {
            throw new NullPointerException();
        }
    }

    public final void fill() throws IOException {
        int result = this.in.read(this.buf, 0, this.buf.length);
        if (result != -1) {
            this.pos = 0;
            this.limit = result;
        } else {
            throw new EOFException();
        }
    }

    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException(StringFog.decrypt(""));
            } else {
                if (this.pos >= this.limit) {
                    this.fill();
                }

                int lineEnd;
                for (lineEnd = this.pos; lineEnd != this.limit; ++lineEnd) {
                    if (this.buf[lineEnd] == '\n') {
                        // a trailing '\r' before '\n' is not part of the line
                        int end = lineEnd != this.pos && this.buf[lineEnd - 1] == '\r' ? lineEnd - 1 : lineEnd;
                        String res = new String(this.buf, this.pos, end - this.pos, this.charset.name());
                        this.pos = lineEnd + 1;
                        return res;
                    }
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream(this.limit - this.pos + 80) {
                    @Override
                    public String toString() {
                        int length = this.count;
                        if (length > 0 && this.buf[length - 1] == 13) {
                            --length;
                        }

                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                do {
                    out.write(this.buf, this.pos, this.limit - this.pos);
                    this.limit = -1;
                    this.fill();

                    for (lineEnd = this.pos; lineEnd != this.limit; ++lineEnd) {
                        if (this.buf[lineEnd] == '\n') {
                            if (lineEnd != this.pos) {
                                out.write(this.buf, this.pos, lineEnd - this.pos);
                            }

                            this.pos = lineEnd + 1;
                            return out.toString();
                        }
                    }
                } while (true);
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }
}
