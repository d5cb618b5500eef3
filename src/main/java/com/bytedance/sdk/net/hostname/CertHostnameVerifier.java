package com.bytedance.sdk.net.hostname;

import com.bytedance.sdk.net.http.internal.IpAddressUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertHostnameVerifier implements HostnameVerifier {
  public static final CertHostnameVerifier instance = new CertHostnameVerifier();

  private CertHostnameVerifier() {
  }

  @Override public boolean verify(String host, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      X509Certificate certificate = (X509Certificate) certificates[0];
      return verify(host, certificate);
    } catch (SSLException e) {
      return false;
    }
  }

  public boolean verify(String host, X509Certificate certificate) {
    return IpAddressUtils.isIpAddress(host)
        ? matchesIpAddress(host, certificate)
        : matchesDnsName(host, certificate);
  }

  private boolean matchesIpAddress(String ipAddress, X509Certificate certificate) {
    List<String> altNames = getAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS);
    for (int i = 0, size = altNames.size(); i < size; i++) {
      if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
        return true;
      }
    }
    return false;
  }

  private boolean matchesDnsName(String hostname, X509Certificate certificate) {
    hostname = hostname.toLowerCase(Locale.US);
    boolean hasDns = false;
    List<String> altNames = getAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_DNS);
    for (int i = 0, size = altNames.size(); i < size; i++) {
      hasDns = true;
      if (verifyDomainMatch(hostname, altNames.get(i))) {
        return true;
      }
    }

    if (!hasDns) {
      // 证书中没有DNS类型的备用名称时，退回到主题中的名称
      String commonName = getCommonName(certificate);
      if (commonName != null) {
        return verifyDomainMatch(hostname, commonName);
      }
    }

    return false;
  }

  /**
   * Returns the IP address (type 7) and DNS name (type 2) subject alternative names of
   * {@code certificate}.
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate) {
    List<String> altIpaNames = getAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS);
    List<String> altDnsNames = getAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_DNS);
    List<String> altNames = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
    altNames.addAll(altIpaNames);
    altNames.addAll(altDnsNames);
    return altNames;
  }

  private static List<String> getAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (Object o : subjectAltNames) {
        List<?> entry = (List<?>) o;
        if (entry == null || entry.size() < 2) continue;
        Integer altNameType = (Integer) entry.get(0);
        if (altNameType == null || altNameType != type) continue;
        String altName = (String) entry.get(1);
        if (altName != null) result.add(altName);
      }
      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  private static final int SUBJECT_ALTERNATIVE_NAME_DNS = 2;

  private static final int SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS = 7;

  public boolean verifyDomainMatch(String hostName, String pattern) {
    if (hostName == null || hostName.length() == 0 || hostName.startsWith(StringFog.decrypt("Fw==")) ||
            hostName.endsWith(StringFog.decrypt("F08="))
            || pattern == null || pattern.length() == 0 || pattern.startsWith(StringFog.decrypt("Fw==")) ||
            pattern.endsWith(StringFog.decrypt("F08="))) {
      return false;
    }

    // 统一以点号结尾后再比较
    if (!hostName.endsWith(StringFog.decrypt("Fw==")))
      hostName += '.';
    if (!pattern.endsWith(StringFog.decrypt("Fw==")))
      pattern += '.';
    pattern = pattern.toLowerCase(Locale.US);
    if (!pattern.contains(StringFog.decrypt("Ew=="))) {
      //没有通配符
      return hostName.equals(pattern);
    } else if (!pattern.startsWith(StringFog.decrypt("E08=")) || pattern.indexOf('*', 1) != -1) {
      // 通配符不在起始处或多次出现
      return false;
    }

    //hostName应该大于该模式，
    // 因为它必须包含至少一个非通配符的字符
    if (hostName.length() < pattern.length())
      return false;
    if (StringFog.decrypt("E08=").equals(pattern))
      return false;
    // 从结尾匹配
    String patternEnding = pattern.substring(1);  //去除通配符
    if (!hostName.endsWith(patternEnding))
      return false;
    // 不允许匹配多于一个标签
    int endingStart = hostName.length() - patternEnding.length();
    return endingStart <= 0 || hostName.lastIndexOf('.', endingStart - 1) == -1;
  }

  private String getCommonName(X509Certificate certificate) {
    X500Principal subjectDN = certificate.getSubjectX500Principal();
    DistinguishedNameParser parser = new DistinguishedNameParser(subjectDN);
    return parser.findValue(StringFog.decrypt("Wg8="));
  }
}
