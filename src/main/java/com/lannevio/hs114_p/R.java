package com.lannevio.hs114_p;

public final class R {
}
