package com.ss.android.socialbase.downloader.util;

import com.valdevan.games.free.merge.building.android.StringFog;

public class HttpStatusText {

    public static String getStatusMessage(int code) {
        switch (code) {
            case 449:
                return StringFog.decrypt("");
            case 451:
                return StringFog.decrypt("");
            case 509:
                return StringFog.decrypt("");
            case 510:
                return StringFog.decrypt("");
            case 600:
                return StringFog.decrypt("");
        }

        // 1××
        switch (code) {
            case 100:
                return StringFog.decrypt("");
            case 101:
                return StringFog.decrypt("");
            case 102:
                return StringFog.decrypt("");
        }
        // 2××
        switch (code) {
            case 200:
                return StringFog.decrypt("");
            case 201:
                return StringFog.decrypt("");
            case 202:
                return StringFog.decrypt("");
            case 203:
                return StringFog.decrypt("");
            case 204:
                return StringFog.decrypt("");
            case 205:
                return StringFog.decrypt("");
            case 206:
                return StringFog.decrypt("");
            case 207:
                return StringFog.decrypt("");
        }

        // 3××
        switch (code) {
            case 300:
                return StringFog.decrypt("");
            case 301:
                return StringFog.decrypt("");
            case 302:
                return StringFog.decrypt("");
            case 303:
                return StringFog.decrypt("");
            case 304:
                return StringFog.decrypt("");
            case 305:
                return StringFog.decrypt("");
            case 306:
                return StringFog.decrypt("");
            case 307:
                return StringFog.decrypt("");
        }

        // 4××
        switch (code) {
            case 400:
                return StringFog.decrypt("");
            case 401:
                return StringFog.decrypt("");
            case 402:
                return StringFog.decrypt("");
            case 403:
                return StringFog.decrypt("");
            case 404:
                return StringFog.decrypt("");
            case 405:
                return StringFog.decrypt("");
            case 406:
                return StringFog.decrypt("");
            case 407:
                return StringFog.decrypt("");
            case 408:
                return StringFog.decrypt("");
            case 409:
                return StringFog.decrypt("");
            case 410:
                return StringFog.decrypt("");
            case 411:
                return StringFog.decrypt("");
            case 412:
                return StringFog.decrypt("");
            case 413:
                return StringFog.decrypt("");
            case 414:
                return StringFog.decrypt("");
            case 415:
                return StringFog.decrypt("");
            case 416:
                return StringFog.decrypt("");
            case 417:
                return StringFog.decrypt("");
            case 418:
                return StringFog.decrypt("");
        }

        switch (code) {
            case 421:
                return StringFog.decrypt("");
            case 422:
                return StringFog.decrypt("");
            case 423:
                return StringFog.decrypt("");
            case 424:
                return StringFog.decrypt("");
            case 425:
                return StringFog.decrypt("");
            case 426:
                return StringFog.decrypt("");
        }

        // 5××
        switch (code) {
            case 500:
                return StringFog.decrypt("");
            case 501:
                return StringFog.decrypt("");
            case 502:
                return StringFog.decrypt("");
            case 503:
                return StringFog.decrypt("");
            case 504:
                return StringFog.decrypt("");
            case 505:
                return StringFog.decrypt("");
            case 506:
                return StringFog.decrypt("");
            case 507:
                return StringFog.decrypt("");
        }
        return "";
    }
}
