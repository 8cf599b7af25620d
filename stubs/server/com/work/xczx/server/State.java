// Stand-in back end: its in-memory state (accounts, SMS codes, login tokens, addresses, banks and branches, provinces
// and cities, the app version), built afresh from seed.json on each reset().
package com.work.xczx.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class State {

    /** One login account: an agent (isAgent "1") or a merchant-mode store account (isAgent "2"), with its customer info. */
    static final class Account {
        int id;
        String isAgent, mobile, password, username, nickname, avatar, user_id, showIndex;
        String customerName, gradeName, group, integral, isAuth, partnerNo, verify, branchName;
        int grade;
        Integer parentId;
        String storeId, storeName;
        /** Closed by /customerApi/logOut (账户注销): login and the account's calls are refused afterwards. */
        boolean closed;
        /** What /customerApi/realNameAuth stored (null before). */
        RealName realName;
        /** What /api/v2/common/pushSetting stored (null before). */
        PushSetting push;

        boolean isStore() { return "2".equals(isAgent); }
    }

    static final class RealName {
        String name, cardNo, certStartDate, certExpireDate, bankName, bankNo, bankBranch, bankMobile;
    }

    static final class PushSetting {
        int is_on;
        String times;
    }

    /** A delivery address of an account (partnerId); isDefault "1" for the account's default address, else "0". */
    static final class Address {
        int addressId, partnerId;
        String name, mobile, province, city, area, address, isDefault;
    }

    /** A bank: code (bank code) and name. */
    static final class Bank { String code, name; }

    /** A bank branch: code (its 12-digit interbank number), name, and the bank, province and city it belongs to. */
    static final class Branch { String code, name, bankCode, provinceCode, cityCode; }

    /** A province with its cities (areaCode: the 6-digit administrative code). */
    static final class Area {
        String areaCode, areaName;
        List<Area> cities = new ArrayList<>();
    }

    private static final class Seed {
        List<Account> accounts = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Branch> branches = new ArrayList<>();
        List<Area> provinces = new ArrayList<>();
        String version = "1.1.1";
    }

    static final Gson GSON = new Gson();
    private static String seedText;

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final List<Address> addresses = new ArrayList<>();
    final List<Bank> banks;
    final List<Branch> branches;
    final List<Area> provinces;
    /** The latest app version answered by /areaApi/version. */
    String version;

    State() {
        Seed seed = GSON.fromJson(seedText(), Seed.class);
        for (Account a : seed.accounts) accounts.put(a.id, a);
        addresses.addAll(seed.addresses);
        banks = seed.banks;
        branches = seed.branches;
        provinces = seed.provinces;
        version = seed.version;
    }

    /** The open (not closed) account with that id, or null. */
    Account open(int id) {
        Account a = accounts.get(id);
        return a == null || a.closed ? null : a;
    }

    /** The account's addresses, its default first, then in the order they were added. */
    List<Address> addressesOf(int partnerId) {
        List<Address> out = new ArrayList<>();
        for (Address d : addresses) if (d.partnerId == partnerId && "1".equals(d.isDefault)) out.add(d);
        for (Address d : addresses) if (d.partnerId == partnerId && !"1".equals(d.isDefault)) out.add(d);
        return out;
    }

    Address address(int addressId) {
        for (Address d : addresses) if (d.addressId == addressId) return d;
        return null;
    }

    int nextAddressId() {
        int max = 3000;
        for (Address d : addresses) max = Math.max(max, d.addressId);
        return max + 1;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (Objects.equals(a.mobile, mobile)) return a;
        return null;
    }

    Account byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    int nextId() {
        int max = 0;
        for (int id : accounts.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sentCodes.put(mobile, code);
        pendingCodes.put(mobile, code);
        return code;
    }

    /** True if code is the pending one for mobile; a matching code is used up. */
    boolean useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(pendingCodes.get(mobile))) return false;
        pendingCodes.remove(mobile);
        return true;
    }

    String newToken(Account a) {
        tokens.values().removeIf(id -> id == a.id);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), a.id);
        return sb.toString();
    }

    String tokenOf(Account a) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == a.id) return e.getKey();
        return null;
    }

    static boolean isMobile(String s) { return s != null && s.matches("1\\d{10}"); }

    private static synchronized String seedText() {
        if (seedText != null) return seedText;
        List<Path> tried = new ArrayList<>();
        String prop = System.getProperty("standin.seed");
        if (prop != null) tried.add(Paths.get(prop));
        tried.add(Paths.get(System.getProperty("user.dir"), "stubs", "server", "seed.json"));
        try {
            Path classes = Paths.get(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            tried.add(classes.resolve("../../stubs/server/seed.json").normalize());
        } catch (Exception ignored) {
        }
        for (Path p : tried) {
            if (Files.isRegularFile(p)) {
                try {
                    return seedText = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in seed unreadable: " + p, e);
                }
            }
        }
        throw new IllegalStateException("stand-in seed.json not found; tried " + tried + " (set -Dstandin.seed=...)");
    }
}
