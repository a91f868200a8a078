// Stands in for the push SDK's remote-config payload, which can't be had here: the config's
// values as read from its JSON, under its keys' names.
package model;

import java.util.Set;

public final class ConfigPayload {
    public final String aState;
    public final String iState;
    public final String gState;
    public final String inState;
    public final String dtState;
    public final String miPState;
    public final String pfState;
    public final String sLogState;
    public final long dSRI;
    public final long pfT;
    public final int eBc;
    public final long cidEx;
    public final long mST;
    public final Set<String> bE;
    public final Set<String> fE;
    public final long uACT;
    public final Set<String> dTWE;
    public final Set<String> bUidR;
    public final long dtSt;
    public final long sid;
    public final Set<String> srcExt;
    public final String dek;
    public final String logLevel;
    public final Set<String> bUa;
    public final String cState;
    public final String inStState;
    public final Set<String> ptWO;
    public final Set<String> wE;

    public ConfigPayload(
            String aState,
            String iState,
            String gState,
            String inState,
            String dtState,
            String miPState,
            String pfState,
            String sLogState,
            long dSRI,
            long pfT,
            int eBc,
            long cidEx,
            long mST,
            Set<String> bE,
            Set<String> fE,
            long uACT,
            Set<String> dTWE,
            Set<String> bUidR,
            long dtSt,
            long sid,
            Set<String> srcExt,
            String dek,
            String logLevel,
            Set<String> bUa,
            String cState,
            String inStState,
            Set<String> ptWO,
            Set<String> wE) {
        this.aState = aState;
        this.iState = iState;
        this.gState = gState;
        this.inState = inState;
        this.dtState = dtState;
        this.miPState = miPState;
        this.pfState = pfState;
        this.sLogState = sLogState;
        this.dSRI = dSRI;
        this.pfT = pfT;
        this.eBc = eBc;
        this.cidEx = cidEx;
        this.mST = mST;
        this.bE = bE;
        this.fE = fE;
        this.uACT = uACT;
        this.dTWE = dTWE;
        this.bUidR = bUidR;
        this.dtSt = dtSt;
        this.sid = sid;
        this.srcExt = srcExt;
        this.dek = dek;
        this.logLevel = logLevel;
        this.bUa = bUa;
        this.cState = cState;
        this.inStState = inStState;
        this.ptWO = ptWO;
        this.wE = wE;
    }
}
