// Stand-in for the subtitle library's cue model (a release-build name, kept as the caller spells it since the
// library is not served): one subtitle line shown from start to end (milliseconds).
package com.avery.subtitle.i;

public class c {

    public int index;
    public long start;
    public long end;
    public String content;

    public c() {
    }

    public c(int index, long start, long end, String content) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getContent() {
        return content;
    }
}
