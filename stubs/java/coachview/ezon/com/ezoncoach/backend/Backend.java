// Stand-in for the app's backend server, which can't be had: the state it keeps (devices and tokens,
// users, captchas, follows, posts, comments, thumbs, messages, experts, consult orders, chat, courses,
// member cards and orders) and every protobuf endpoint of the app, in memory. Curated content is seed
// data read at start from stubs/backend/seed.txt. Server serves it over HTTP; payments stay unpaid
// until a test calls pay().
package coachview.ezon.com.ezoncoach.backend;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Auth;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.ExportApplyStatus;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.ExportType;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.RelatedToMeMsgType;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.ZLDSportsType;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.ezon.protocbuf.entity.Pay;
import com.google.protobuf.Empty;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.TextFormat;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Backend {
    static final int PAGE = 10;
    static final Pattern MEDIA = Pattern.compile("[^\\s\"{}:\\\\]+\\.(?:jpe?g|png|gif|pdf)\\b");
    static final String SHOW = "yyyy/MM/dd HH:mm";
    static final String[] STATUS = {"全部", "待付款", "待确认", "待回复", "已完成", "", "已取消"};
    static final int UNPAID = 1, WAIT_REPLY = 3, DONE = 4, CANCELLED = 6;

    /** A business error: the reply carries the code and the message, no data. */
    static class Fail extends RuntimeException {
        final Base.ErrorCode code;

        Fail(String msg) {
            this(Base.ErrorCode.err_general, msg);
        }

        Fail(Base.ErrorCode code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler<Q> {
        Message on(Call c, Q q) throws Exception;
    }

    static class Route {
        Parser<? extends Message> parser;
        Handler<Message> handler;
    }

    /** One request: the device its token belongs to and the files of a multipart upload ({name, bytes}). */
    class Call {
        final Device dev;
        final List<Object[]> files;

        Call(Device dev, List<Object[]> files) {
            this.dev = dev;
            this.files = files;
        }

        U me() {
            U u = dev == null ? null : users.get(dev.user);
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        long uid() {
            return dev == null || !users.containsKey(dev.user) ? 0 : dev.user;
        }
    }

    static class Row {
        long t;
    }

    static class Device {
        final String machine;
        long user;

        Device(String machine) {
            this.machine = machine;
        }
    }

    static class U extends Row {
        User.GetUserInfoResponse.Builder b = User.GetUserInfoResponse.newBuilder();
        String pw;
        EzonZld.EzonZLDExpertInfo.Builder expert, apply;
        final LinkedList<String> history = new LinkedList<>();
        final Set<Long> black = new HashSet<>();

        long id() {
            return b.getId();
        }

        String name() {
            return b.getNickName();
        }

        String icon() {
            return b.getIcon().getSmallPath();
        }
    }

    static final U GONE = new U();

    static {
        GONE.b.setNickName("已注销");
    }

    static class Seed<B> extends Row {
        final B b;
        final String[] args;

        Seed(B b, String[] args) {
            this.b = b;
            this.args = args;
        }
    }

    static class Post extends Row {
        Race.RunnerThoughtModel.Builder b;
    }

    static class Choice extends Row {
        EzonZld.ZldChoice.Builder b;
    }

    static class Consult extends Row {
        EzonZld.EzonZLDOrderMsgInfo.Builder b;
        boolean open;
        int star;
        String evaluation = "";
    }

    static class Ord extends Row {
        CoursePackage.order_simple.Builder b;
        long user;
    }

    static class Owned extends Row {
        long user, card, end;
    }

    static class Cmt extends Row {
        Race.CommentInfoModel.Builder b;
        long event;
        Race.ThumbUpEventType type;
    }

    static class Thumb extends Row {
        long id, user, target, targetUser;
    }

    static class Msg extends Row {
        long id, to, from;
        RelatedToMeMsgType type;
        String content, action;
        boolean read;
    }

    static class Follow extends Row {
        long a, b;
    }

    static class Dlg extends Row {
        long id, a, b;
        final Set<Long> top = new HashSet<>(), hidden = new HashSet<>();
    }

    static class DMsg extends Row {
        long dlg, from, to;
        String text;
        boolean read;
    }

    static class Page<T> {
        List<T> items;
        boolean end;
        long last;
    }

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> clients = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The picture and PDF names the seed data names (served as placeholders until uploaded). */
    final Set<String> media = new HashSet<>();
    final Map<Long, U> users = new LinkedHashMap<>();
    final List<Follow> follows = new ArrayList<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Choice> choices = new LinkedHashMap<>();
    final Map<Long, Consult> consults = new LinkedHashMap<>();
    final Map<Long, Ord> orders = new LinkedHashMap<>();
    final List<Owned> owned = new ArrayList<>();
    final Map<Long, Cmt> comments = new LinkedHashMap<>();
    final List<Thumb> thumbs = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<Long, Dlg> dialogues = new LinkedHashMap<>();
    final List<DMsg> dmsgs = new ArrayList<>();
    final List<Object[]> reports = new ArrayList<>();
    final Map<Long, Long> plays = new HashMap<>();
    final Map<Long, Set<Long>> classThumbs = new HashMap<>();
    final List<Seed<EzonZld.ExerciseGood.Builder>> goods = new ArrayList<>();
    final List<EzonZld.ModulesConfigInfo> modules = new ArrayList<>();
    final List<Seed<EzonZldActivity.ZldActivityInfo.Builder>> activities = new ArrayList<>();
    final List<Seed<EzonZldActivity.GetRandomSlogenResponse.Builder>> slogans = new ArrayList<>();
    final List<MemberWelfare.MemberCity> cities = new ArrayList<>();
    final List<Seed<MemberWelfare.MemberStore.Builder>> stores = new ArrayList<>();
    final Map<Long, Seed<CoursePackage.course.Builder>> courses = new LinkedHashMap<>();
    final Map<Long, Seed<CoursePackage.member_cart.Builder>> cards = new LinkedHashMap<>();
    final Map<Long, String> addresses = new HashMap<>();
    final Map<Integer, String> sports = new LinkedHashMap<>();
    final List<String> hot = new ArrayList<>();
    final Map<String, ExportType> invites = new HashMap<>();
    final List<long[]> nav = new ArrayList<>();
    final Map<String, String[]> pages = new HashMap<>();
    String[] version = {"1", "1.0", ""};
    byte[] apk;
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000, clock;

    public Backend(Path seed) throws Exception {
        routes();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) load(line.trim());
    }

    // ---- test and start hooks ----

    /** The SMS captcha last sent to the mobile (the app never sees it in a reply). */
    public synchronized String captcha(String mobile) {
        return captchas.get(mobile);
    }

    /** Marks an unpaid order paid, as the payment provider's callback would. */
    public synchronized void pay(long orderId) {
        Ord o = orders.get(orderId);
        if (o == null || o.b.getStatus().getId() != UNPAID) throw new IllegalStateException("no unpaid order " + orderId);
        paid(o);
    }

    /** The ids of the user's unpaid orders, oldest first (what a test hands to pay). */
    public synchronized List<Long> unpaid(long user) {
        return orders.values().stream().filter(o -> o.user == user && o.b.getStatus().getId() == UNPAID)
                .map(o -> o.b.getId()).collect(Collectors.toList());
    }

    /** A chat message from one user to another, as the sender's app would send it. */
    public synchronized void say(long from, long to, String text) {
        Dlg d = dialogue(from, to);
        DMsg m = new DMsg();
        m.dlg = d.id;
        m.from = from;
        m.to = to;
        m.text = text;
        d.t = m.t = now();
        d.hidden.clear();
        dmsgs.add(m);
    }

    /** The version the update check announces, and the APK it hands out. */
    public synchronized void release(int code, String name, String changelog, byte[] apkBytes) {
        version = new String[]{String.valueOf(code), name, changelog};
        apk = apkBytes;
    }

    /** Runs an endpoint as the given user's own app sends it (a like, a comment or a post from another phone). */
    public synchronized Message as(long user, String path, Message request) throws Exception {
        Device d = new Device("hook");
        d.user = user;
        return routes.get(path).handler.on(new Call(d, Collections.emptyList()), request);
    }

    // ---- seed data ----

    private void load(String line) throws Exception {
        if (line.isEmpty() || line.startsWith("#")) return;
        int brace = line.indexOf('{');
        String text = brace < 0 ? "" : line.substring(brace + 1, line.lastIndexOf('}'));
        String[] a = (brace < 0 ? line : line.substring(0, brace)).trim().split("\\s+", 4);
        for (Matcher m = MEDIA.matcher(line); m.find(); ) media.add(m.group());
        switch (a[0]) {
            case "client": clients.put(a[1], a[2]); break;
            case "user": {
                U u = new U();
                u.pw = a[1];
                TextFormat.merge(text, u.b);
                u.t = now();
                users.put(u.id(), u);
                break;
            }
            case "expert": {
                EzonZld.EzonZLDExpertInfo.Builder e = EzonZld.EzonZLDExpertInfo.newBuilder();
                TextFormat.merge(text, e);
                users.get(e.getUserId()).expert = e.setAuthStatus(ExportApplyStatus.EXPORT_STATUS_PASS);
                break;
            }
            case "follow": follow(Long.parseLong(a[1]), Long.parseLong(a[2]), true); break;
            case "chat": say(Long.parseLong(a[1]), Long.parseLong(a[2]), a[3]); break;
            case "post": {
                Post p = new Post();
                TextFormat.merge(text, p.b = Race.RunnerThoughtModel.newBuilder());
                p.t = now();
                posts.put(p.b.getRaceRunnerThought(), p);
                break;
            }
            case "choice": {
                Choice c = new Choice();
                TextFormat.merge(text, c.b = EzonZld.ZldChoice.newBuilder());
                c.t = now();
                choices.put(c.b.getChoiceId(), c);
                break;
            }
            case "consult": {
                Consult c = new Consult();
                TextFormat.merge(text, c.b = EzonZld.EzonZLDOrderMsgInfo.newBuilder());
                c.t = now();
                c.open = true;
                consults.put(c.b.getUserConsultCoachId(), c);
                break;
            }
            case "good": goods.add(seed(EzonZld.ExerciseGood.newBuilder(), text, a)); break;
            case "module": modules.add(seed(EzonZld.ModulesConfigInfo.newBuilder(), text, a).b.build()); break;
            case "activity": activities.add(seed(EzonZldActivity.ZldActivityInfo.newBuilder(), text, a)); break;
            case "slogan": slogans.add(seed(EzonZldActivity.GetRandomSlogenResponse.newBuilder(), text, a)); break;
            case "city": cities.add(seed(MemberWelfare.MemberCity.newBuilder(), text, a).b.build()); break;
            case "store": stores.add(seed(MemberWelfare.MemberStore.newBuilder(), text, a)); break;
            case "course": {
                Seed<CoursePackage.course.Builder> s = seed(CoursePackage.course.newBuilder(), text, a);
                courses.put(s.b.getId(), s);
                break;
            }
            case "card": {
                Seed<CoursePackage.member_cart.Builder> s = seed(CoursePackage.member_cart.newBuilder(), text, a);
                cards.put(s.b.getId(), s);
                break;
            }
            case "address": addresses.put(Long.parseLong(a[1]), a[2]); break;
            case "sport": sports.put(Integer.parseInt(a[1]), a[2]); break;
            case "hot": hot.add(line.substring(4).trim()); break;
            case "invite": invites.put(a[1], ExportType.valueOf(a[2])); break;
            case "nav": nav.add(new long[]{Long.parseLong(a[1]), Long.parseLong(a[2])}); break;
            case "page": pages.put(a[1], new String[]{a[2], a[3]}); break;
            case "version": version = new String[]{a[1], a[2], a[3]}; break;
            case "media": break;
            default: throw new IllegalArgumentException("seed: " + line);
        }
    }

    private <B extends Message.Builder> Seed<B> seed(B b, String text, String[] args) throws TextFormat.ParseException {
        TextFormat.merge(text, b);
        Seed<B> s = new Seed<>(b, args);
        s.t = now();
        return s;
    }

    // ---- helpers ----

    long now() {
        return clock = Math.max(System.currentTimeMillis(), clock + 1);
    }

    long nextId() {
        return ++seq;
    }

    String hex(int bytes) {
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, seedBytes(bytes)));
    }

    private byte[] seedBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    static <T extends Row> List<T> newest(Stream<T> s) {
        return s.sorted((x, y) -> Long.compare(y.t, x.t)).collect(Collectors.toList());
    }

    /** The page after the item whose time is the cursor (0 = first page), in the list's own order. */
    static <T extends Row> Page<T> page(List<T> all, long cursor) {
        int from = 0;
        if (cursor != 0) {
            OptionalInt at = IntStream.range(0, all.size()).filter(i -> all.get(i).t == cursor).findFirst();
            from = at.isPresent() ? at.getAsInt() + 1 : IntStream.range(0, all.size()).filter(i -> all.get(i).t < cursor).findFirst().orElse(all.size());
        }
        Page<T> p = new Page<>();
        p.items = all.subList(from, Math.min(all.size(), from + PAGE));
        p.end = from + PAGE >= all.size();
        p.last = p.items.isEmpty() ? cursor : p.items.get(p.items.size() - 1).t;
        return p;
    }

    <T> T must(T value, String what) {
        if (value == null) throw new Fail(what + "不存在");
        return value;
    }

    U user(long id) {
        return must(users.get(id), "用户");
    }

    /** A user for display: a cancelled account shows as such. */
    U who(long id) {
        return users.getOrDefault(id, GONE);
    }

    /** The expert the consult screens name by expert id (or by user id). */
    U coach(long id) {
        return users.values().stream().filter(u -> u.expert != null && (u.expert.getExpertId() == id || u.id() == id))
                .findFirst().orElseThrow(() -> new Fail("专家不存在"));
    }

    U byMobile(String mobile) {
        return users.values().stream().filter(u -> u.b.getMobile().getMobile().equals(mobile)).findFirst().orElse(null);
    }

    void checkCaptcha(String mobile, String captcha) {
        if (captcha.isEmpty() || !captcha.equals(captchas.get(mobile))) throw new Fail("验证码错误");
    }

    boolean follows(long a, long b) {
        return follows.stream().anyMatch(f -> f.a == a && f.b == b);
    }

    void follow(long a, long b, boolean on) {
        follows.removeIf(f -> f.a == a && f.b == b);
        if (!on) return;
        Follow f = new Follow();
        f.a = a;
        f.b = b;
        f.t = now();
        follows.add(f);
    }

    Thumb thumb(long user, long target) {
        return thumbs.stream().filter(t -> t.user == user && t.target == target).findFirst().orElse(null);
    }

    int thumbCount(long target) {
        return (int) thumbs.stream().filter(t -> t.target == target).count();
    }

    List<String> thumbIcons(long target) {
        return newest(thumbs.stream().filter(t -> t.target == target)).stream().limit(5)
                .map(t -> users.containsKey(t.user) ? users.get(t.user).icon() : "").collect(Collectors.toList());
    }

    int commentCount(long event) {
        return (int) comments.values().stream().filter(c -> c.event == event).count();
    }

    void notify(long to, long from, RelatedToMeMsgType type, String content, String action) {
        if (to == from || !users.containsKey(to)) return;
        Msg m = new Msg();
        m.id = nextId();
        m.to = to;
        m.from = from;
        m.type = type;
        m.content = content;
        m.action = action;
        m.t = now();
        msgs.add(m);
    }

    static String quote(String s) {
        return "“" + (s.length() > 20 ? s.substring(0, 20) + "…" : s) + "”";
    }

    /** What a thumb or comment is about: its text for the message and the page the message opens. */
    String[] about(long target) {
        if (posts.containsKey(target)) return new String[]{"作品" + quote(posts.get(target).b.getDescription()), "ezon://EzonRunnerMien?id=" + target};
        if (choices.containsKey(target)) return new String[]{"精选" + quote(choices.get(target).b.getTitle()), "ezon://EzonChoiceDetail?id=" + target};
        if (consults.containsKey(target)) return new String[]{"点评" + quote(consults.get(target).b.getConsultContent()), "ezon://EzonConsultCoachDetail?id=" + target};
        if (comments.containsKey(target)) return new String[]{"评论" + quote(comments.get(target).b.getContent()), "ezon://EzonCommentDetail?id=" + target};
        return new String[]{"内容" + quote(""), ""};
    }

    long owner(long target) {
        if (posts.containsKey(target)) return posts.get(target).b.getUserId();
        if (consults.containsKey(target)) return consults.get(target).b.getUserId();
        if (comments.containsKey(target)) return comments.get(target).b.getFromUserId();
        return choices.containsKey(target) ? choices.get(target).b.getOptUserId() : 0;
    }

    // ---- views ----

    User.UserCommonInfo common(U u, long viewer) {
        long id = u.id();
        User.UserCommonInfo.Builder c = User.UserCommonInfo.newBuilder().setUserId(id).setNickName(u.name())
                .setRealName(u.b.getRealName()).setGender(u.b.getGender()).setSmallPath(u.icon())
                .setSportsManifesto(u.b.getSportsManifesto())
                .setIsBlacklist(users.containsKey(viewer) && users.get(viewer).black.contains(id))
                .setIsBothfollow((follows(viewer, id) ? 1 : 0) + (follows(id, viewer) ? 2 : 0))
                .setTotalFollow((int) follows.stream().filter(f -> f.a == id).count())
                .setTotalFollowed((int) follows.stream().filter(f -> f.b == id).count())
                .setTotalThumb((int) thumbs.stream().filter(t -> t.targetUser == id).count());
        if (u.expert != null) c.setExportId(u.expert.getExpertId()).setExportType(u.expert.getExportType())
                .setGoodAtSport(u.expert.getGoodAtSport()).setExportAward(u.expert.getAward());
        return c.build();
    }

    EzonZld.EzonZLDExpertInfo expert(U u, EzonZld.EzonZLDExpertInfo.Builder e) {
        double stars = consults.values().stream().filter(c -> c.b.getCoachUserId() == u.id() && c.star > 0)
                .mapToInt(c -> c.star).average().orElse(e.getStarLevel());
        return e.clone().setUserId(u.id()).setExpertName(u.name()).setExpertIcon(u.icon())
                .setGender(u.b.getGenderValue()).setStarLevel((float) stars).build();
    }

    List<EzonZld.EzonZLDExpertInfo> experts(Predicate<U> p) {
        return users.values().stream().filter(u -> u.expert != null && p.test(u)).map(u -> expert(u, u.expert)).collect(Collectors.toList());
    }

    Race.RunnerThoughtModel post(Post p, long viewer) {
        long id = p.b.getRaceRunnerThought();
        U a = who(p.b.getUserId());
        Thumb mine = thumb(viewer, id);
        return p.b.clone().setUserName(a.name()).setUserIconPath(a.icon()).setCreateTime(fmt(p.t, SHOW))
                .setCommentNum(commentCount(id)).setThumbCount(thumbCount(id)).clearThumbUserIcon().addAllThumbUserIcon(thumbIcons(id))
                .setIsThumbed(mine != null).setUserThumbUpId(mine == null ? 0 : mine.id)
                .setVirtualPlayback(p.b.getVirtualPlayback() + plays.getOrDefault(id, 0L)).build();
    }

    EzonZld.ZldChoice choice(Choice c, long viewer) {
        long id = c.b.getChoiceId();
        Thumb mine = thumb(viewer, id);
        return c.b.clone().setCommentNum(commentCount(id)).setThumbCount(thumbCount(id)).clearThumbUserIcon()
                .addAllThumbUserIcon(thumbIcons(id)).setIsThumbed(mine != null).setUserThumbUpId(mine == null ? 0 : mine.id)
                .setVirtualPlayback(c.b.getVirtualPlayback() + plays.getOrDefault(id, 0L)).build();
    }

    EzonZld.ExerciseGood good(Seed<EzonZld.ExerciseGood.Builder> g, long viewer) {
        long id = g.b.getTopMediaId();
        return g.b.clone().setIsThumbed(thumb(viewer, id) != null).setThumbCount(g.b.getThumbCount() + thumbCount(id)).build();
    }

    EzonZld.EzonZLDOrderMsgInfo consult(Consult c, long viewer) {
        long id = c.b.getUserConsultCoachId();
        U asker = who(c.b.getUserId()), coach = who(c.b.getCoachUserId());
        Thumb mine = thumb(viewer, id);
        return c.b.clone().setNickName(asker.name()).setUserIcon(asker.icon()).setExpertName(coach.name())
                .setExportIcon(coach.icon()).setUserConsultTime(fmt(c.t, SHOW)).setCommentNum(commentCount(id))
                .setThumbCount(thumbCount(id)).clearThumbUserIcon().addAllThumbUserIcon(thumbIcons(id))
                .setUserThumbUpId(mine == null ? 0 : mine.id)
                .setVirtualPlayback(c.b.getVirtualPlayback() + plays.getOrDefault(id, 0L)).build();
    }

    /** A consult order by its own id or by the id of the order that paid for it. */
    Consult consultOf(long id) {
        if (consults.containsKey(id)) return consults.get(id);
        Ord o = orders.get(id);
        return must(o == null ? null : consults.get(o.b.getBelongId()), "订单");
    }

    Race.CommentInfoModel comment(Cmt c, long viewer, boolean subs) {
        long id = c.b.getUserCommentId();
        U from = who(c.b.getFromUserId()), to = users.get(c.b.getTargetUserId());
        Thumb mine = thumb(viewer, id);
        Race.CommentInfoModel.Builder b = c.b.clone().setUserName(from.name()).setUserIconPath(from.icon())
                .setTargetUserName(to == null ? "" : to.name()).setCommentTime(fmt(c.t, "yyyyMMddHHmm"))
                .setThumbCount(thumbCount(id)).setUserThumbUpId(mine == null ? 0 : mine.id);
        if (subs) {
            List<Cmt> replies = replies(id);
            b.setSubInfo(Race.SubCommentInfo.newBuilder().setCommentNum(replies.size())
                    .addAllSubCommentList(replies.stream().limit(3).map(r -> comment(r, viewer, false)).collect(Collectors.toList())));
        }
        return b.build();
    }

    List<Cmt> replies(long root) {
        return comments.values().stream().filter(c -> c.b.getRootId() == root).collect(Collectors.toList());
    }

    CoursePackage.course course(Seed<CoursePackage.course.Builder> s, long viewer) {
        U coach = who(s.b.getCoachId());
        return s.b.clone().setCoachName(coach.name()).setCoachIcon(coach.icon())
                .setCoachAward(coach.expert == null ? "" : coach.expert.getAward()).setIsHave(hasCourse(viewer, s.b.getId())).build();
    }

    CoursePackage.member_cart card(Seed<CoursePackage.member_cart.Builder> s, long viewer) {
        U coach = who(s.b.getCoachId());
        Owned o = ownedCard(viewer, s.b.getId(), 0);
        return s.b.clone().setCoachName(coach.name()).setCoachIcon(coach.icon())
                .setCoachGoodAtSport(coach.expert == null ? 0 : coach.expert.getGoodAtSportValue())
                .setIsHave(o != null).setEndTime(o == null ? "" : fmt(o.end, "yyyy/MM/dd")).build();
    }

    Owned ownedCard(long user, long card, long coach) {
        long now = System.currentTimeMillis();
        return owned.stream().filter(o -> o.user == user && o.end > now && (card == 0 || o.card == card)
                && (coach == 0 || cards.get(o.card).b.getCoachId() == coach)).findFirst().orElse(null);
    }

    boolean hasCourse(long user, long course) {
        long now = System.currentTimeMillis();
        return orders.values().stream().anyMatch(o -> o.user == user && o.b.getOrderType() == 2 && o.b.getBelongId() == course
                && o.b.getStatus().getId() == DONE)
                || owned.stream().anyMatch(o -> o.user == user && o.end > now && cards.get(o.card).b.getGiftCourseId() == course);
    }

    CoursePackage.my_cart myCart(Owned o) {
        CoursePackage.member_cart.Builder c = cards.get(o.card).b;
        return CoursePackage.my_cart.newBuilder().setMemberCartId(o.card).setName(c.getName()).setCartType(c.getCartType())
                .setEndTime(fmt(o.end, "yyyy/MM/dd")).build();
    }

    Ord order(long user, int type, long belong, long coach, String name, String cover, float price) {
        Ord o = new Ord();
        o.user = user;
        o.t = now();
        o.b = CoursePackage.order_simple.newBuilder().setId(nextId()).setOrderType(type).setBelongId(belong)
                .setBelongCoachUserId(coach).setName(name).setCover(cover).setRealPrice(price)
                .setOrderNumber(fmt(o.t, "yyyyMMddHHmmss") + o.t % 1000).setCreateTime(fmt(o.t, SHOW));
        status(o, UNPAID);
        orders.put(o.b.getId(), o);
        return o;
    }

    void status(Ord o, int s) {
        o.b.setStatus(CoursePackage.order_status.newBuilder().setId(s).setName(STATUS[s]));
    }

    void paid(Ord o) {
        if (o.b.getOrderType() == 3) {
            Consult c = consults.get(o.b.getBelongId());
            c.open = true;
            status(o, WAIT_REPLY);
            notify(c.b.getCoachUserId(), o.user, RelatedToMeMsgType.System_MESSAGES, "你有新的点评订单" + quote(c.b.getConsultContent()),
                    "ezon://EzonConsultCoachDetail?id=" + c.b.getUserConsultCoachId());
            return;
        }
        status(o, DONE);
        if (o.b.getOrderType() == 1) {
            Owned w = new Owned();
            w.user = o.user;
            w.card = o.b.getBelongId();
            w.t = now();
            Calendar end = Calendar.getInstance();
            end.add(cards.get(w.card).b.getCartType() == 1 ? Calendar.MONTH : Calendar.YEAR, 1);
            w.end = end.getTimeInMillis();
            owned.add(w);
        }
    }

    Consult newConsult(long asker, long coach, String content, String url, Race.PictureInfoModel pic) {
        Consult c = new Consult();
        c.t = now();
        c.b = EzonZld.EzonZLDOrderMsgInfo.newBuilder().setUserConsultCoachId(nextId()).setUserId(asker).setCoachUserId(coach)
                .setConsultContent(content).setConsultUrl(url).setConsultPictureModel(pic);
        consults.put(c.b.getUserConsultCoachId(), c);
        return c;
    }

    EzonZldDialogue.DialogueUserInfo chatUser(U u, long viewer) {
        EzonZldDialogue.DialogueUserInfo.Builder d = EzonZldDialogue.DialogueUserInfo.newBuilder().setUserId(u.id()).setUserName(u.name())
                .setUserIcon(u.icon()).setSportsManifesto(u.b.getSportsManifesto())
                .setIsBlacklist(users.containsKey(viewer) && users.get(viewer).black.contains(u.id()));
        if (u.expert != null) d.setCoachId(u.expert.getExpertId()).setAward(u.expert.getAward())
                .setExportType(u.expert.getExportType()).setGoodAtSport(u.expert.getGoodAtSport());
        return d.build();
    }

    Dlg dialogue(long a, long b) {
        Dlg d = dialogues.values().stream().filter(x -> x.a == a && x.b == b || x.a == b && x.b == a).findFirst().orElse(null);
        if (d == null) {
            d = new Dlg();
            d.id = nextId();
            d.a = a;
            d.b = b;
            d.t = now();
            dialogues.put(d.id, d);
        }
        return d;
    }

    Dlg myDialogue(Call c, long id) {
        Dlg d = must(dialogues.get(id), "会话");
        if (d.a != c.me().id() && d.b != c.me().id()) throw new Fail("会话不存在");
        return d;
    }

    boolean matches(String keywords, String... texts) {
        return Arrays.stream(texts).anyMatch(s -> s.contains(keywords));
    }

    String store(String name, byte[] data) throws Exception {
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        String stored = md5(data) + ext;
        files.put(stored, data);
        return stored;
    }

    // ---- endpoints ----

    @SuppressWarnings("unchecked")
    <Q extends Message> void on(String path, Parser<Q> parser, Handler<Q> h) {
        Route r = new Route();
        r.parser = parser;
        r.handler = (Handler<Message>) (Handler<?>) h;
        routes.put(path, r);
    }

    private void routes() {
        // devices, tokens and accounts
        on("auth/code", Auth.GetCodeRequest.parser(), (c, q) -> {
            String code = hex(16);
            devices.put(code, new Device(q.getMachineCode()));
            return Auth.GetCodeResponse.newBuilder().setCode(code).build();
        });
        on("auth/token", Auth.GetTokenRequest.parser(), (c, q) -> {
            if (!q.getClientSecret().equals(clients.get(q.getClientName())))
                throw new Fail(Base.ErrorCode.err_client_secret_invalid, "client_secret无效");
            if (!devices.containsKey(q.getCode())) throw new Fail(Base.ErrorCode.err_auth_code_invalid, "code无效");
            String token = hex(16);
            tokens.put(token, q.getCode());
            return Auth.GetTokenResponse.newBuilder().setAccessToken(token).build();
        });
        on("sign/inMobile", Sign.SignInMobileRequest.parser(), (c, q) -> {
            U u = byMobile(q.getMobile());
            if (u == null) throw new Fail("该手机号未注册");
            if (!u.pw.equals(q.getPassword())) throw new Fail("密码错误");
            c.dev.user = u.id();
            return u.b.build();
        });
        on("sign/out", Sign.SignOutRequest.parser(), (c, q) -> {
            c.me();
            c.dev.user = 0;
            return Sign.SignOutResponse.newBuilder().setIsSuc(true).build();
        });
        on("bind/existMobile", Bind.ExistMobileRequest.parser(), (c, q) ->
                Bind.ExistMobileResponse.newBuilder().setIsExist(byMobile(q.getMobile()) != null).build());
        on("bind/sendMobileCaptcha", Bind.SendMobileCaptchaRequest.parser(), (c, q) -> {
            captchas.put(q.getMobile(), String.format("%06d", random.nextInt(1000000)));
            return Bind.SendMobileCaptchaResponse.newBuilder().setIsSuc(true).build();
        });
        on("bind/verifyMobileCaptcha", Bind.VerifyMobileCaptchaRequest.parser(), (c, q) -> {
            checkCaptcha(q.getMobile(), q.getCaptcha());
            return Bind.VerifyMobileCaptchaResponse.newBuilder().setIsSuc(true).build();
        });
        on("bind/changePwd", Bind.ChangePwdRequest.parser(), (c, q) -> {
            checkCaptcha(q.getMobile(), q.getCaptcha());
            must(byMobile(q.getMobile()), "用户").pw = q.getPassword();
            captchas.remove(q.getMobile());
            return Bind.ChangePwdResponse.newBuilder().setIsSuc(true).build();
        });
        on("bind/mobile", Bind.BindMobileRequest.parser(), (c, q) -> {
            checkCaptcha(q.getMobile(), q.getCaptcha());
            if (byMobile(q.getMobile()) != null) throw new Fail("该手机号已注册");
            captchas.remove(q.getMobile());
            U u = new U();
            u.pw = q.getPassword();
            u.t = now();
            u.b.setId(nextId()).setMobile(User.UserMobile.newBuilder().setMobile(q.getMobile()));
            users.put(u.id(), u);
            c.dev.user = u.id();
            return u.b.build();
        });
        on("bind/CancellationUser", Bind.CancellationUserRequest.parser(), (c, q) -> {
            U me = c.me();
            if (!me.b.getMobile().getMobile().equals(q.getMobile())) throw new Fail("手机号与当前账号不符");
            checkCaptcha(q.getMobile(), q.getCaptcha());
            captchas.remove(q.getMobile());
            users.remove(me.id());
            follows.removeIf(f -> f.a == me.id() || f.b == me.id());
            posts.values().removeIf(p -> p.b.getUserId() == me.id());
            comments.values().removeIf(x -> x.b.getFromUserId() == me.id());
            thumbs.removeIf(t -> t.user == me.id());
            devices.values().forEach(d -> d.user = d.user == me.id() ? 0 : d.user);
            return Bind.CancellationUserResponse.newBuilder().setIsSuccess(true).build();
        });
        on("user/get", Empty.parser(), (c, q) -> c.me().b.build());
        on("user/getUserInfoByUserId", User.GetUserInfoByUserIdRequest.parser(), (c, q) ->
                User.GetUserInfoByUserIdResponse.newBuilder().setUserInfo(common(user(q.getUserId()), c.uid())).build());
        on("user/update", User.UpdateUserInfoRequest.parser(), (c, q) -> {
            c.me().b.setNickName(q.getNickName()).setRealName(q.getRealName()).setGender(q.getGender()).setHeight(q.getHeight())
                    .setWeight(q.getWeight()).setBirthday(q.getBirthday()).setSportsManifesto(q.getSportsManifesto());
            return User.UpdateUserInfoResponse.newBuilder().setIsSuc(true).build();
        });
        on("user/uploadIcon", User.UploadUserIconRequest.parser(), (c, q) -> {
            if (q.getData().isEmpty()) throw new Fail("头像为空");
            String name = store("icon.jpg", q.getData().toByteArray());
            c.me().b.setIcon(User.UserIcon.newBuilder().setHighPath(name).setSmallPath(name));
            return User.UploadUserIconResponse.newBuilder().setIcon(c.me().b.getIcon()).build();
        });

        // follows and blacklist
        on("ezonZLD/follow", EzonZld.FollowRequest.parser(), (c, q) -> {
            U me = c.me();
            if (user(q.getFollowUserId()).id() == me.id()) throw new Fail("不能关注自己");
            follow(me.id(), q.getFollowUserId(), q.getIsFollow());
            return EzonZld.FollowResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/followOrFollowedList", EzonZld.GetFollowOrFollowedListRequest.parser(), (c, q) -> {
            long target = q.getTargetUserId() == 0 ? c.me().id() : q.getTargetUserId();
            Page<Follow> p = page(newest(follows.stream().filter(f -> (q.getIsFollowList() ? f.a : f.b) == target)), q.getUpdateTime());
            return EzonZld.GetFollowOrFollowedListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllFollowlist(p.items.stream().map(f -> common(user(q.getIsFollowList() ? f.b : f.a), c.uid())).collect(Collectors.toList())).build();
        });
        on("ezonZLD/addBlacklist", EzonZld.AddBlacklistRequest.parser(), (c, q) -> {
            U me = c.me();
            user(q.getTargetUserId());
            if (q.getIsBlacklist()) me.black.add(q.getTargetUserId());
            else me.black.remove(q.getTargetUserId());
            return EzonZld.AddBlacklistResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/blacklistList", EzonZld.BlacklistListRequest.parser(), (c, q) -> EzonZld.BlaclistListResponse.newBuilder()
                .addAllBlacklist(c.me().black.stream().filter(users::containsKey).map(id -> common(users.get(id), c.uid())).collect(Collectors.toList())).build());

        // files
        on("commonCtl/uploadDocumentResource", Common.UploadDocumentResourceRequest.parser(), (c, q) -> {
            if (c.files.isEmpty() || c.files.size() != q.getFilesCount()) throw new Fail("文件数量不符");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < c.files.size(); i++) {
                byte[] data = (byte[]) c.files.get(i)[1];
                if (i < q.getMd5StrListCount() && !q.getMd5StrList(i).equalsIgnoreCase(md5(data))) throw new Fail("文件校验失败");
                names.add(store((String) c.files.get(i)[0], data));
            }
            names.sort(Comparator.comparing(n -> !n.endsWith(".mp4")));
            Common.UploadDocumentResourceResponse.Builder r = Common.UploadDocumentResourceResponse.newBuilder();
            names.forEach(n -> r.addList(Common.ResponseFileNameInfo.newBuilder().setMetaName(n)));
            return r.build();
        });

        // posts
        on("race/postThought", Race.PostThoughtRequest.parser(), (c, q) -> {
            if (c.files.size() != q.getFilesCount()) throw new Fail("文件数量不符");
            Race.RunnerThoughtModel.Builder b = Race.RunnerThoughtModel.newBuilder();
            for (Object[] f : c.files) {
                String name = store((String) f[0], (byte[]) f[1]);
                if (name.endsWith(".mp4")) b.setVideoName(name);
                else b.addPictureList(Race.PictureInfoModel.newBuilder().setPicName(name).setPath(name));
            }
            newPost(c.me(), b.addAllContentCategory(q.getContentCategoryList()).setDescription(q.getFeel()).setDownloadAllowed(q.getDownloadAllowed()));
            return Race.PostThoughtResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/postThoughtZld", EzonZld.PostThoughtZldRequest.parser(), (c, q) -> {
            if (q.getVideoName().isEmpty()) throw new Fail("视频为空");
            newPost(c.me(), Race.RunnerThoughtModel.newBuilder().addAllContentCategory(q.getContentCategoryList())
                    .setDescription(q.getFeel()).setDownloadAllowed(q.getDownloadAllowed()).setVideoName(q.getVideoName())
                    .addPictureList(q.getCoverInfo()));
            return EzonZld.PostThoughtZldResponse.newBuilder().setIsSuccess(true).build();
        });
        on("race/getRunnerMienList", Race.GetRunnerMienListRequest.parser(), (c, q) -> {
            long me = c.uid();
            Set<Long> black = users.containsKey(me) ? users.get(me).black : Collections.emptySet();
            Stream<Post> s = posts.values().stream().filter(p -> !black.contains(p.b.getUserId()));
            if (q.getIsJustMe()) s = s.filter(p -> p.b.getUserId() == c.me().id());
            if (q.getTargetUserId() != 0) s = s.filter(p -> p.b.getUserId() == q.getTargetUserId());
            if (q.getIsFollow()) s = s.filter(p -> follows(c.me().id(), p.b.getUserId()));
            if (q.getContentCategory() != ZLDSportsType.UNKNOW_SPORT) s = s.filter(p -> p.b.getContentCategoryList().contains(q.getContentCategory()));
            List<Post> list = newest(s);
            if (q.getSortType() == Race.EzonSortableType.recommend)
                list.sort(Comparator.comparingInt((Post p) -> thumbCount(p.b.getRaceRunnerThought()) + commentCount(p.b.getRaceRunnerThought())).reversed());
            Page<Post> p = page(list, q.getUpdateTime());
            return Race.GetRunnerMienListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllThoughtList(p.items.stream().map(x -> post(x, me)).collect(Collectors.toList())).build();
        });
        on("race/getRunnerMienDetail", Race.GetRunnerMienDetailRequest.parser(), (c, q) -> Race.GetRunnerMienDetailResponse.newBuilder()
                .setThoughtDetail(post(must(posts.get(q.getRaceRunnerThought()), "作品"), c.uid())).build());
        on("race/updateRunnerMien", Race.UpdateRunnerMienRequest.parser(), (c, q) -> {
            Post p = must(posts.get(q.getRaceRunnerThought()), "作品");
            if (p.b.getUserId() != c.me().id()) throw new Fail("只能删除自己的作品");
            if (q.getIsDelete()) posts.remove(q.getRaceRunnerThought());
            return Race.UpdateRunnerMienResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/getHisVideo", EzonZld.GetHisVideoRequest.parser(), (c, q) -> EzonZld.GetHisVideoResponse.newBuilder()
                .addAllVideoList(newest(posts.values().stream().filter(p -> p.b.getUserId() == c.me().id() && !p.b.getVideoName().isEmpty()))
                        .stream().map(p -> EzonZld.VideoInfo.newBuilder().setVideoPath(p.b.getVideoName())
                                .setCoverPic(p.b.getPictureListCount() > 0 ? p.b.getPictureList(0) : Race.PictureInfoModel.getDefaultInstance()).build())
                        .collect(Collectors.toList())).build());
        on("ezonZLD/videoPlaybackIncr", EzonZld.VideoPlaybackIncrRequest.parser(), (c, q) -> {
            plays.merge(q.getVideoSourceId(), 1L, Long::sum);
            return EzonZld.VideoPlaybackIncrResponse.newBuilder().setIsSuccess(true).build();
        });

        // comments, thumbs and the messages they make
        on("race/getUserCommentList", Race.GetUserCommentListRequest.parser(), (c, q) -> {
            List<Cmt> list = q.getRootId() != 0 ? replies(q.getRootId())
                    : newest(comments.values().stream().filter(x -> x.event == q.getCommentEventId() && x.b.getRootId() == 0));
            Page<Cmt> p = page(list, q.getUpdateTime());
            return Race.GetUserCommentListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllCommentList(p.items.stream().map(x -> comment(x, c.uid(), q.getRootId() == 0)).collect(Collectors.toList())).build();
        });
        on("race/operateUserComment", Race.OperateUserCommentRequest.parser(), (c, q) -> {
            U me = c.me();
            if (q.getContent().trim().isEmpty()) throw new Fail("评论内容为空");
            long event = q.getCommentEventId();
            if (q.getRootId() != 0) event = must(comments.get(q.getRootId()), "评论").event;
            else if (owner(event) == 0 && !choices.containsKey(event)) throw new Fail("内容不存在");
            Cmt x = new Cmt();
            x.event = event;
            x.type = q.getEventType();
            x.t = now();
            long target = q.getTargetUserId() != 0 ? q.getTargetUserId() : owner(q.getParentCommentId() != 0 ? q.getParentCommentId() : event);
            x.b = Race.CommentInfoModel.newBuilder().setUserCommentId(nextId()).setContent(q.getContent()).setFromUserId(me.id())
                    .setParentCommentId(q.getParentCommentId()).setRootId(q.getRootId()).setTargetUserId(target);
            comments.put(x.b.getUserCommentId(), x);
            String action = "ezon://EzonCommentDetail?id=" + (q.getRootId() != 0 ? q.getRootId() : x.b.getUserCommentId());
            notify(target, me.id(), RelatedToMeMsgType.RelatedToMe_COMMENT, "评论了你：" + quote(q.getContent()), action);
            for (U u : users.values())
                if (!u.name().isEmpty() && q.getContent().contains("@" + u.name()))
                    notify(u.id(), me.id(), RelatedToMeMsgType.RelatedToMe_ATTOME, "在评论中提到了你：" + quote(q.getContent()), action);
            return Race.OperateUserCommentResponse.newBuilder().setIsSuccess(true).setUserCommentId(x.b.getUserCommentId()).build();
        });
        on("race/updateUserComment", Race.UpdateUserCommentRequest.parser(), (c, q) -> {
            Cmt x = must(comments.get(q.getUserCommentId()), "评论");
            if (x.b.getFromUserId() != c.me().id()) throw new Fail("只能删除自己的评论");
            if (q.getIsDelete()) comments.values().removeIf(y -> y == x || y.b.getRootId() == q.getUserCommentId());
            return Race.UpdateUserCommentResponse.newBuilder().setIsSuccess(true).build();
        });
        on("race/updateThumb", Race.UpdateThumbRequest.parser(), (c, q) -> {
            U me = c.me();
            Race.UpdateThumbResponse.Builder r = Race.UpdateThumbResponse.newBuilder().setIsSuccess(true);
            if (q.getRaceRunnerThought() == 0) {
                if (!thumbs.removeIf(t -> t.id == q.getUserThumbUpId() && t.user == me.id())) throw new Fail("点赞不存在");
                return r.build();
            }
            Thumb t = thumb(me.id(), q.getRaceRunnerThought());
            if (!q.getIsThumbed()) {
                if (t != null) thumbs.remove(t);
                return r.build();
            }
            if (t == null) {
                t = new Thumb();
                t.id = nextId();
                t.user = me.id();
                t.target = q.getRaceRunnerThought();
                t.targetUser = q.getTargetUserId() != 0 ? q.getTargetUserId() : owner(t.target);
                t.t = now();
                thumbs.add(t);
                String[] about = about(t.target);
                notify(t.targetUser, me.id(), RelatedToMeMsgType.RelatedToMe_THUMB, "赞了你的" + about[0], about[1]);
            }
            return r.setUserThumbUpId(t.id).build();
        });
        on("ezonZLD/getEzonEventDetail", EzonZld.GetEzonEventDetailRequest.parser(), (c, q) -> EzonZld.GetEzonEventDetailResponse.newBuilder()
                .setInfo(comment(must(comments.get(q.getEventId()), "评论"), c.uid(), true)).build());
        on("ezonZLD/getMessageCount", EzonZld.GetMessageCountRequest.parser(), (c, q) -> {
            long me = c.me().id();
            Map<RelatedToMeMsgType, Long> n = msgs.stream().filter(m -> m.to == me && !m.read)
                    .collect(Collectors.groupingBy(m -> m.type, Collectors.counting()));
            return EzonZld.GetMessageCountResponse.newBuilder().setAtCount(n.getOrDefault(RelatedToMeMsgType.RelatedToMe_ATTOME, 0L).intValue())
                    .setCommentCount(n.getOrDefault(RelatedToMeMsgType.RelatedToMe_COMMENT, 0L).intValue())
                    .setThumbUpCount(n.getOrDefault(RelatedToMeMsgType.RelatedToMe_THUMB, 0L).intValue())
                    .setSystemMsgCount(n.getOrDefault(RelatedToMeMsgType.System_MESSAGES, 0L).intValue()).build();
        });
        on("ezonZLD/getEngageMsgList", EzonZld.GetEngageMsgListRequest.parser(), (c, q) -> {
            long me = c.me().id();
            return EzonZld.GetEngageMsgListResponse.newBuilder().addAllList(newest(msgs.stream().filter(m -> m.to == me
                    && m.type == q.getEventType() && (q.getMsgTimestamp() == 0 || m.t < q.getMsgTimestamp()))).stream().limit(50).map(m -> {
                U from = users.get(m.from);
                EzonZld.EngageMsgInfo.Builder e = EzonZld.EngageMsgInfo.newBuilder().setId(m.id).setContent(m.content).setActionUrl(m.action)
                        .setIsRead(m.read).setPraiseTime(fmt(m.t, "yyyyMMddHHmmss"));
                if (from != null) e.setFromUserName(from.name()).setFromUserIconPath(from.icon()).addAllFromUserRoleList(from.b.getRoleListList());
                return e.build();
            }).collect(Collectors.toList())).build();
        });
        on("ezonZLD/readMessage", EzonZld.ReadMessageReq.parser(), (c, q) -> {
            long me = c.me().id();
            msgs.stream().filter(m -> m.to == me && (q.getMsgId() != 0 ? m.id == q.getMsgId() : m.type == q.getMessageType())).forEach(m -> m.read = true);
            return EzonZld.ReadMessageResp.newBuilder().setIsSuccess(true).build();
        });

        // curated content
        on("ezonZLD/getModules", EzonZld.GetModulesRequest.parser(), (c, q) -> EzonZld.GetModulesResponse.newBuilder().addAllModules(modules)
                .addAllChoices(newest(choices.values().stream()).stream().limit(4).map(x -> choice(x, c.uid())).collect(Collectors.toList()))
                .addAllExerciseGood(goods.stream().limit(4).map(g -> good(g, c.uid())).collect(Collectors.toList()))
                .addAllExports(experts(u -> true).stream().limit(6).collect(Collectors.toList()))
                .addAllThoughts(posts.values().stream().sorted(Comparator.comparingInt((Post p) -> thumbCount(p.b.getRaceRunnerThought())).reversed())
                        .limit(4).map(p -> post(p, c.uid())).collect(Collectors.toList())).build());
        on("ezonZLD/getChoiceList", EzonZld.GetChoiceListRequest.parser(), (c, q) -> {
            Page<Choice> p = page(newest(choices.values().stream()), q.getUpdateTime());
            return EzonZld.GetChoiceListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllChoiceList(p.items.stream().map(x -> choice(x, c.uid())).collect(Collectors.toList())).build();
        });
        on("ezonZLD/getChoiceDetail", EzonZld.GetChoiceDetailRequest.parser(), (c, q) -> EzonZld.GetChoiceDetailResponse.newBuilder()
                .setChoice(choice(must(choices.get(q.getChoiceId()), "精选"), c.uid())).build());
        on("exerciseGoodZLD/ExerciseGoodList", EzonZld.GetExerciseGoodListRequest.parser(), (c, q) -> {
            Page<Seed<EzonZld.ExerciseGood.Builder>> p = page(newest(goods.stream()), q.getUpdateTime());
            return EzonZld.GetExerciseGoodListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllExerciseGoodList(p.items.stream().map(g -> good(g, c.uid())).collect(Collectors.toList())).build();
        });
        on("activityZLD/activityList", EzonZldActivity.GetActivityListRequest.parser(), (c, q) -> {
            Page<Seed<EzonZldActivity.ZldActivityInfo.Builder>> p = page(newest(activities.stream()
                    .filter(a -> q.getIsHot() == 0 || "hot".equals(a.args[1]))), q.getUpdateTime());
            return EzonZldActivity.GetActivityListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllActivityList(p.items.stream().map(a -> a.b.build()).collect(Collectors.toList())).build();
        });
        on("activityZLD/getRandomSlogen", EzonZldActivity.GetRandomSlogenRequest.parser(), (c, q) -> {
            List<Seed<EzonZldActivity.GetRandomSlogenResponse.Builder>> l = slogans.stream()
                    .filter(s -> Long.parseLong(s.args[1]) == q.getBelongId()).collect(Collectors.toList());
            if (l.isEmpty()) throw new Fail("活动不存在");
            return l.get(random.nextInt(l.size())).b.build();
        });
        on("activityZLD/IsHaveRefereeResponse", Empty.parser(), (c, q) -> EzonZldActivity.IsHaveRefereeResponse.getDefaultInstance());
        on("memberZLD/GetMemberWelfareModules", MemberWelfare.GetMemberWelfareModulesRequest.parser(), (c, q) ->
                MemberWelfare.GetMemberWelfareModulesResponse.newBuilder().addAllCity(cities).build());
        on("memberZLD/GetMemberStoreToCity", MemberWelfare.GetMemberStoreToCityRequest.parser(), (c, q) -> {
            Page<Seed<MemberWelfare.MemberStore.Builder>> p = page(newest(stores.stream()
                    .filter(s -> Long.parseLong(s.args[1]) == q.getCityId())), q.getUpdateTime());
            return MemberWelfare.GetMemberStoreToCityResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllStore(p.items.stream().map(s -> s.b.build()).collect(Collectors.toList())).build();
        });

        // search
        on("ezonZLD/globalSearch", EzonZld.GlobalSearchRequest.parser(), (c, q) -> {
            String k = q.getKewords().trim();
            long me = c.uid();
            if (!k.isEmpty() && q.getUpdateTime() == 0 && users.containsKey(me)) {
                LinkedList<String> h = users.get(me).history;
                h.remove(k);
                h.addFirst(k);
                while (h.size() > 10) h.removeLast();
            }
            int type = q.getSearchType();
            boolean first = q.getUpdateTime() == 0;
            EzonZld.GloabalSearchResponse.Builder r = EzonZld.GloabalSearchResponse.newBuilder().setIsEnd(true).setUpdateTime(q.getUpdateTime());
            if (type == 0 && first || type == 1) {
                Page<U> p = page(newest(users.values().stream().filter(u -> u.id() != me && matches(k, u.name(), u.b.getRealName()))), q.getUpdateTime());
                r.addAllUserList(p.items.stream().map(u -> common(u, me)).collect(Collectors.toList())).setIsEnd(p.end).setUpdateTime(p.last);
            }
            if (type == 0 || type == 2) {
                Page<Post> p = page(newest(posts.values().stream().filter(x -> matches(k, x.b.getDescription(), who(x.b.getUserId()).name()))), q.getUpdateTime());
                r.addAllThoughtList(p.items.stream().map(x -> post(x, me)).collect(Collectors.toList())).setIsEnd(p.end).setUpdateTime(p.last);
            }
            if (type == 0 && first || type == 3) {
                Page<Consult> p = page(newest(consults.values().stream().filter(x -> x.open && !x.b.getIsPrivate() && x.b.getListCount() > 0
                        && matches(k, x.b.getConsultContent(), who(x.b.getCoachUserId()).name()))), q.getUpdateTime());
                r.addAllOrderList(p.items.stream().map(x -> consult(x, me)).collect(Collectors.toList())).setIsEnd(p.end).setUpdateTime(p.last);
            }
            if (type == 0 && first || type == 4) {
                Page<Seed<EzonZldActivity.ZldActivityInfo.Builder>> p = page(newest(activities.stream()
                        .filter(a -> matches(k, a.b.getActivityName(), a.b.getActivityDesc()))), q.getUpdateTime());
                r.addAllActivityList(p.items.stream().map(a -> a.b.build()).collect(Collectors.toList())).setIsEnd(p.end).setUpdateTime(p.last);
            }
            return r.build();
        });
        on("ezonZLD/getHisKeyWords", EzonZld.GetHistorySearchkeyRequest.parser(), (c, q) -> {
            EzonZld.GetHistorySearchkeyResponse.Builder r = EzonZld.GetHistorySearchkeyResponse.newBuilder();
            hot.forEach(k -> r.addHotKeywords(EzonZld.KeyWordsInfo.newBuilder().setKeywords(k)));
            c.me().history.forEach(k -> r.addKeywordsList(EzonZld.KeyWordsInfo.newBuilder().setKeywords(k)));
            return r.build();
        });
        on("ezonZLD/clearSearchHis", EzonZld.ClearSearchHisRequest.parser(), (c, q) -> {
            c.me().history.clear();
            return EzonZld.ClearSearchHisResponse.newBuilder().setIsSuccess(true).build();
        });

        // experts and consult orders
        on("ezonZLD/getEzonZLDExpertList", EzonZld.GetEzonZLDExpertListRequest.parser(), (c, q) -> {
            List<EzonZld.EzonZLDExpertInfo> l;
            if (q.getIsRecentConsulting()) {
                long me = c.me().id();
                l = newest(consults.values().stream().filter(x -> x.b.getUserId() == me)).stream().map(x -> x.b.getCoachUserId())
                        .distinct().map(users::get).filter(u -> u != null && u.expert != null).map(u -> expert(u, u.expert)).collect(Collectors.toList());
            } else l = experts(u -> q.getExpertType() == ZLDSportsType.UNKNOW_SPORT || u.expert.getGoodAtSport() == q.getExpertType());
            String k = q.getKeywords().trim();
            return EzonZld.GetEzonZLDExpertListResponse.newBuilder().addAllList(l.stream()
                    .filter(e -> matches(k, e.getExpertName(), e.getRealName(), e.getAward())).collect(Collectors.toList())).build();
        });
        on("ezonZLD/getEzonZLDExpertDetailInfo", EzonZld.GetEzonZLDExpertDetailInfoRequest.parser(), (c, q) -> {
            EzonZld.GetEzonZLDExpertDetailInfoResponse.Builder r = EzonZld.GetEzonZLDExpertDetailInfoResponse.newBuilder();
            if (q.getNeedCertificate()) {
                U me = c.me();
                EzonZld.EzonZLDExpertInfo.Builder e = me.apply != null ? me.apply : me.expert;
                return e == null ? r.build() : r.setInfo(expert(me, e)).build();
            }
            U u = users.values().stream().filter(x -> x.expert != null && (x.expert.getExpertId() == q.getExpertId() || x.id() == q.getExpertId()))
                    .findFirst().orElseThrow(() -> new Fail("专家不存在"));
            return r.setInfo(expert(u, u.expert)).build();
        });
        on("ezonZLD/applyExpertByCode", EzonZld.ApplyExpertByCodeRequest.parser(), (c, q) -> {
            U me = c.me();
            ExportType type = invites.remove(q.getInvitationCode());
            if (type == null) throw new Fail("邀请码无效");
            me.expert = EzonZld.EzonZLDExpertInfo.newBuilder().setExpertId(nextId()).setExportType(type)
                    .setAuthStatus(ExportApplyStatus.EXPORT_STATUS_PASS).setRealName(me.b.getRealName());
            me.b.addRoleList(type == ExportType.ORGAN_EXPORT ? User.AppUserRole.APP_ZLD_ORGAN_EXPERT : User.AppUserRole.APP_ZLD_EXPERT);
            return EzonZld.ApplyExertByCodeResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/applyForExport", EzonZld.ApplyForExportRequest.parser(), (c, q) -> {
            U me = c.me();
            if (q.getRealName().isEmpty()) throw new Fail("请填写真实姓名");
            me.apply = EzonZld.EzonZLDExpertInfo.newBuilder().setExpertId(me.expert != null ? me.expert.getExpertId() : nextId())
                    .setAuthStatus(ExportApplyStatus.EXPORT_STATUS_FIRST_INSTANCE).setRealName(q.getRealName()).addAllIdCardModel(q.getIdCardModelList())
                    .setGoodAtSport(q.getGoodAtSport()).setSelfIntroductionUrl(q.getSelfIntroductionUrl()).setSelfInrtCoverModel(q.getSelfInrtCoverModel())
                    .setRepresentativeWork(q.getRepresentativeWork()).setRepresentativeWorkCoverModel(q.getRepresentativeWorkCoverModel())
                    .addAllCertificateModel(q.getCertificateModelList()).setExportType(q.getExportType());
            return EzonZld.ApplyForExportResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/insertPurchaseAdvisoryService", EzonZld.InsertPurchaseAdvisoryServiceRequest.parser(), (c, q) -> {
            U me = c.me(), coach = users.values().stream().filter(u -> u.expert != null && u.expert.getExpertId() == q.getExpertId())
                    .findFirst().orElseThrow(() -> new Fail("专家不存在"));
            if (q.getConsultUrl().isEmpty() && q.getCoverPictureUrl().getPicName().isEmpty()) throw new Fail("请上传视频或图片");
            Consult x = newConsult(me.id(), coach.id(), q.getConsultContent(), q.getConsultUrl(), q.getCoverPictureUrl());
            x.open = true;
            notify(coach.id(), me.id(), RelatedToMeMsgType.System_MESSAGES, "你有新的点评订单" + quote(q.getConsultContent()),
                    "ezon://EzonConsultCoachDetail?id=" + x.b.getUserConsultCoachId());
            return EzonZld.InsertPurchaseAdvisoryServiceResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/getOrderMsgList", EzonZld.GetOrderMsgListRequest.parser(), (c, q) -> {
            long me = c.uid();
            Predicate<Consult> p = q.getIsExport() ? x -> x.b.getCoachUserId() == c.me().id()
                    : q.getIsZjdp() ? x -> !x.b.getIsPrivate() && x.b.getListCount() > 0
                    : q.getUserId() != 0 && q.getUserId() != me ? x -> x.b.getUserId() == q.getUserId() && !x.b.getIsPrivate() && x.b.getListCount() > 0
                    : x -> x.b.getUserId() == c.me().id();
            Page<Consult> pg = page(newest(consults.values().stream().filter(x -> x.open && p.test(x))), q.getUpdateTime());
            return EzonZld.GetOrderMsgListResponse.newBuilder().setIsEnd(pg.end).setUpdateTime(pg.last)
                    .addAllList(pg.items.stream().map(x -> consult(x, me)).collect(Collectors.toList())).build();
        });
        on("ezonZLD/getConsultDetail", EzonZld.GetConsultDetailRequest.parser(), (c, q) -> {
            Consult x = consultOf(q.getUserConsultCoachId());
            long me = c.uid();
            if (x.b.getIsPrivate() && x.b.getUserId() != me && x.b.getCoachUserId() != me) throw new Fail("该点评未公开");
            return consult(x, me);
        });
        on("ezonZLD/replyConsultOrder", EzonZld.replyConsultOrderRequest.parser(), (c, q) -> {
            Consult x = consultOf(q.getUserConsultCoachId());
            if (x.b.getCoachUserId() != c.me().id()) throw new Fail("只有被咨询的专家可以回复");
            if (!x.open) throw new Fail("订单未支付");
            if (q.getListCount() == 0) throw new Fail("回复为空");
            x.b.addAllList(q.getListList()).setIsPrivate(q.getIsPrivate());
            for (Ord o : orders.values())
                if (o.b.getOrderType() == 3 && o.b.getBelongId() == x.b.getUserConsultCoachId() && o.b.getStatus().getId() == WAIT_REPLY) status(o, DONE);
            notify(x.b.getUserId(), c.me().id(), RelatedToMeMsgType.System_MESSAGES, "专家回复了你的点评" + quote(x.b.getConsultContent()),
                    "ezon://EzonConsultCoachDetail?id=" + x.b.getUserConsultCoachId());
            return EzonZld.replyConsultOrderResponse.newBuilder().setIsSuccess(true).build();
        });
        on("ezonZLD/evaluateOrder", EzonZld.EvaluateOrderRequest.parser(), (c, q) -> {
            Consult x = consultOf(q.getUserConsultCoachId());
            if (x.b.getUserId() != c.me().id()) throw new Fail("只能评价自己的订单");
            if (x.b.getListCount() == 0) throw new Fail("专家尚未回复");
            if (q.getStarLevel() < 1 || q.getStarLevel() > 5) throw new Fail("请选择评分");
            x.star = q.getStarLevel();
            x.evaluation = q.getContent();
            x.b.setUpdateStarLevelTime(fmt(now(), SHOW));
            orders.values().stream().filter(o -> o.b.getOrderType() == 3 && o.b.getBelongId() == x.b.getUserConsultCoachId())
                    .forEach(o -> o.b.setConsultEvaluateContent(q.getContent()));
            return EzonZld.EvaluateOrderResponse.newBuilder().setIsSuccess(true).build();
        });

        // chat and reports
        on("dialogueZLD/dialogueIsExist", EzonZldDialogue.QueryDialogueRequest.parser(), (c, q) -> {
            if (user(q.getTargetUserId()).id() == c.me().id()) throw new Fail("不能和自己聊天");
            return EzonZldDialogue.QueryDialogueResponse.newBuilder().setDialogueId(dialogue(c.me().id(), q.getTargetUserId()).id).build();
        });
        on("dialogueZLD/dialogueList", EzonZldDialogue.QueryDialogueListRequest.parser(), (c, q) -> {
            long me = c.me().id();
            List<Dlg> l = newest(dialogues.values().stream().filter(d -> (d.a == me || d.b == me) && !d.hidden.contains(me)));
            l.sort(Comparator.comparing((Dlg d) -> !d.top.contains(me)));
            Page<Dlg> p = page(l, q.getUpdateTime());
            return EzonZldDialogue.QueryDialogueListResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last)
                    .addAllDialogueList(p.items.stream().map(d -> {
                        U other = who(d.a == me ? d.b : d.a);
                        DMsg last = newest(dmsgs.stream().filter(m -> m.dlg == d.id)).stream().findFirst().orElse(null);
                        return EzonZldDialogue.DialogueInfo.newBuilder().setDialogueId(d.id).setIsTop(d.top.contains(me))
                                .setUserId(other.id()).setUserName(other.name()).setUserIcon(other.icon())
                                .setLastMsg(last == null ? "" : last.text).setLastMsgTime(last == null ? "" : fmt(last.t, "yyyyMMddHHmmss"))
                                .setUnreadCount((int) dmsgs.stream().filter(m -> m.dlg == d.id && m.to == me && !m.read).count()).build();
                    }).collect(Collectors.toList())).build();
        });
        on("dialogueZLD/dialogueMsgList", EzonZldDialogue.QueryDialogueMsgRequest.parser(), (c, q) -> {
            Dlg d = myDialogue(c, q.getDialogueId());
            long me = c.me().id();
            List<DMsg> l = newest(dmsgs.stream().filter(m -> m.dlg == d.id));
            l.stream().filter(m -> m.to == me).forEach(m -> m.read = true);
            Page<DMsg> p = page(l, q.getUpdateTime());
            return EzonZldDialogue.QueryDialogueMsgResponse.newBuilder().setIsEnd(p.end).setUpdateTime(p.last).setIsTop(d.top.contains(me))
                    .addAllMsgList(p.items.stream().map(m -> EzonZldDialogue.DialogueMsgInfo.newBuilder().setFromUserId(m.from)
                            .setFromUserIcon(users.containsKey(m.from) ? users.get(m.from).icon() : "").setMsgContent(m.text)
                            .setMsgTime(fmt(m.t, "yyyyMMddHHmmss")).build()).collect(Collectors.toList()))
                    .addAllUserList(Stream.of(d.a, d.b).filter(users::containsKey).map(u -> chatUser(users.get(u), me)).collect(Collectors.toList())).build();
        });
        on("dialogueZLD/sendDialogueMsg", EzonZldDialogue.SendDialogueMsgRequest.parser(), (c, q) -> {
            long me = c.me().id();
            Dlg d = q.getDialogueId() != 0 ? myDialogue(c, q.getDialogueId()) : dialogue(me, user(q.getTargetUserId()).id());
            long to = d.a == me ? d.b : d.a;
            if (q.getMsgContent().trim().isEmpty()) throw new Fail("消息为空");
            if (users.containsKey(to) && users.get(to).black.contains(me)) throw new Fail("对方已将你拉黑");
            say(me, to, q.getMsgContent());
            return EzonZldDialogue.SendDialogueMsgResponse.newBuilder().setIsSuccess(true).build();
        });
        on("dialogueZLD/unreadMsgCount", EzonZldDialogue.GetUnreadMsgCountRequest.parser(), (c, q) -> EzonZldDialogue.GetUnreadMsgCountResponse
                .newBuilder().setUnreadMsgCount((int) dmsgs.stream().filter(m -> m.to == c.me().id() && !m.read).count()).build());
        on("dialogueZLD/readMsg", EzonZldDialogue.ReadDialogueMsgRequest.parser(), (c, q) -> {
            dmsgs.stream().filter(m -> m.to == c.me().id()).forEach(m -> m.read = true);
            return EzonZldDialogue.ReadDialogueMsgResponse.newBuilder().setIsSuccess(true).build();
        });
        on("dialogueZLD/stickyDialogue", EzonZldDialogue.StickyDialogueRequest.parser(), (c, q) -> {
            Dlg d = myDialogue(c, q.getDialogueId());
            if (q.getIsTop() != 0) d.top.add(c.me().id());
            else d.top.remove(c.me().id());
            return EzonZldDialogue.StickyDialogueResponse.newBuilder().setIsSuccess(true).build();
        });
        on("dialogueZLD/deleteDialogue", EzonZldDialogue.DeleteDialogueRequest.parser(), (c, q) -> {
            myDialogue(c, q.getDialogueId()).hidden.add(c.me().id());
            return EzonZldDialogue.DeleteDialogueResponse.newBuilder().setIsSuccess(true).build();
        });
        on("dialogueZLD/tipoff", EzonZldDialogue.TipoffRequest.parser(), (c, q) -> {
            user(q.getTargetUserId());
            if (q.getContent().trim().isEmpty()) throw new Fail("请填写举报内容");
            reports.add(new Object[]{c.me().id(), q});
            return EzonZldDialogue.TipoffResponse.getDefaultInstance();
        });

        // courses, member cards, orders and payment
        on("courseZLD/GetCourseDetail", CoursePackage.get_course_detail_request.parser(), (c, q) ->
                course(must(courses.get(q.getCourseId()), "课程"), c.uid()));
        on("courseZLD/GetCoursePackageModules", CoursePackage.get_course_detail_request.parser(), (c, q) ->
                CoursePackage.get_course_package_modules_response.getDefaultInstance());
        on("courseZLD/GetAddress", CoursePackage.get_address_request.parser(), (c, q) -> {
            String address = must(addresses.get(q.getClassId()), "课时");
            Seed<CoursePackage.course.Builder> s = courses.values().stream().filter(x -> x.b.getClassPeriodList().stream()
                    .anyMatch(p -> p.getClassSectionList().stream().anyMatch(k -> k.getClassId() == q.getClassId()))).findFirst().orElse(null);
            boolean free = s == null || s.b.getClassPeriodList().stream().flatMap(p -> p.getClassSectionList().stream())
                    .anyMatch(k -> k.getClassId() == q.getClassId() && k.getIsFree() == 1);
            if (!free && !hasCourse(c.uid(), s.b.getId())) throw new Fail("请先购买课程");
            return CoursePackage.get_address_response.newBuilder().setFileAddress(CoursePackage.file_address.newBuilder().setAddress(address)).build();
        });
        on("courseZLD/GetMemberCartDetail", CoursePackage.get_member_cart_request.parser(), (c, q) ->
                card(must(cards.get(q.getMemberCartId()), "会员卡"), c.uid()));
        on("courseZLD/GetMyMemberCart", CoursePackage.get_course_detail_request.parser(), (c, q) -> {
            long me = c.me().id(), now = System.currentTimeMillis();
            return CoursePackage.my_member_cart_response.newBuilder().addAllMemberCart(owned.stream().filter(o -> o.user == me && o.end > now)
                    .map(this::myCart).collect(Collectors.toList())).build();
        });
        on("courseZLD/GetMyCartByCoach", CoursePackage.get_my_cart_by_coach_request.parser(), (c, q) -> {
            long me = c.me().id(), now = System.currentTimeMillis(), coach = coach(q.getCoachId()).id();
            return CoursePackage.get_my_cart_by_coach_response.newBuilder().addAllMyCart(owned.stream().filter(o -> o.user == me && o.end > now
                    && cards.get(o.card).b.getCoachId() == coach).map(this::myCart).collect(Collectors.toList())).build();
        });
        on("courseZLD/GetMyCourse", CoursePackage.get_my_course_response.parser(), (c, q) -> {
            long me = c.me().id();
            return CoursePackage.get_my_course_response.newBuilder().addAllMyCourse(courses.values().stream().filter(s -> hasCourse(me, s.b.getId()))
                    .map(s -> CoursePackage.my_course.newBuilder().setId(s.b.getId()).setName(s.b.getName()).setCover(s.b.getCover())
                            .setIntroduce(s.b.getIntroduce()).build()).collect(Collectors.toList())).build();
        });
        on("courseZLD/GetConsultInfo", CoursePackage.buy_consult_order_request.parser(), (c, q) -> {
            c.me();
            U coach = coach(q.getCoachId());
            long t = now();
            return CoursePackage.get_consult_info_response.newBuilder().setCoachName(coach.name()).setCoachIcon(coach.icon())
                    .setCoachGoodAtSport(coach.expert.getGoodAtSportValue()).setRealPrice(coach.expert.getConsultPrice())
                    .setOrderNumber(fmt(t, "yyyyMMddHHmmss") + t % 1000).setOrderTime(fmt(t, SHOW)).build();
        });
        on("courseZLD/GetOrderToStatus", CoursePackage.get_order_to_status_request.parser(), (c, q) -> {
            long me = c.me().id();
            return CoursePackage.get_order_to_status_response.newBuilder().addAllOrder(newest(orders.values().stream()
                    .filter(o -> (q.getType() == 2 ? o.b.getBelongCoachUserId() == me && o.b.getStatus().getId() != UNPAID : o.user == me)
                            && (q.getStatusId() == 0 || o.b.getStatus().getId() == q.getStatusId()
                            || q.getStatusId() == 5 && o.b.getOrderType() == 2 && o.b.getStatus().getId() == DONE)
                            && (q.getUpdateTime() == 0 || o.t < q.getUpdateTime())))
                    .stream().map(o -> {
                        U buyer = users.get(o.user);
                        return o.b.clone().setUserName(buyer == null ? "" : buyer.name()).setUserIcon(buyer == null ? "" : buyer.icon()).build();
                    }).collect(Collectors.toList())).build();
        });
        on("courseZLD/BuyCourse", CoursePackage.buy_course_request.parser(), (c, q) -> {
            Seed<CoursePackage.course.Builder> s = must(courses.get(q.getCourseId()), "课程");
            if (hasCourse(c.me().id(), q.getCourseId())) throw new Fail("已购买该课程");
            Ord o = order(c.me().id(), 2, s.b.getId(), s.b.getCoachId(), s.b.getName(), s.b.getCover(), s.b.getRealPrice());
            return CoursePackage.buy_course_response.newBuilder().setOrderId(o.b.getId()).build();
        });
        on("courseZLD/BuyMemberCart", CoursePackage.buy_member_cart_request.parser(), (c, q) -> {
            Seed<CoursePackage.member_cart.Builder> s = must(cards.get(q.getMemberCartId()), "会员卡");
            if (ownedCard(c.me().id(), s.b.getId(), 0) != null) throw new Fail("已拥有该会员卡");
            Ord o = order(c.me().id(), 1, s.b.getId(), s.b.getCoachId(), s.b.getName(), s.b.getCoachIcon(), s.b.getRealPrice());
            return CoursePackage.buy_member_cart_response.newBuilder().setOrderId(o.b.getId()).build();
        });
        on("courseZLD/BuyConsult", CoursePackage.buy_consult_order_request.parser(), (c, q) -> {
            U me = c.me(), coach = coach(q.getCoachId());
            if (q.getConsultUrl().isEmpty() && q.getCoverPictureUrl().getPicName().isEmpty()) throw new Fail("请上传视频或图片");
            Consult x = newConsult(me.id(), coach.id(), q.getConsultContent(), q.getConsultUrl(), q.getCoverPictureUrl());
            Ord o = order(me.id(), 3, x.b.getUserConsultCoachId(), coach.id(), "视频点评", q.getCoverPictureUrl().getPicName(), coach.expert.getConsultPrice());
            o.b.setConsultProblem(q.getConsultContent()).setConsultMp4Address(q.getConsultUrl());
            if (!q.getOrderNumber().isEmpty()) o.b.setOrderNumber(q.getOrderNumber());
            boolean card = q.getMemberCartId() != 0, used = card && ownedCard(me.id(), q.getMemberCartId(), coach.id()) != null;
            if (used) paid(o);
            return CoursePackage.buy_consult_order_response.newBuilder().setOrderId(o.b.getId()).setIsUseCart(card).setUseCartSuccess(used).build();
        });
        on("courseZLD/PushCoach", CoursePackage.push_coach_request.parser(), (c, q) -> {
            Ord o = myOrder(c, q.getOrderId());
            if (o.b.getStatus().getId() != WAIT_REPLY) throw new Fail("订单不在待回复状态");
            notify(o.b.getBelongCoachUserId(), o.user, RelatedToMeMsgType.System_MESSAGES, "学员催你回复点评" + quote(o.b.getConsultProblem()),
                    "ezon://EzonConsultCoachDetail?id=" + o.b.getBelongId());
            return CoursePackage.course.getDefaultInstance();
        });
        on("courseZLD/cancelOrder", CoursePackage.cancel_order_request.parser(), (c, q) -> {
            Ord o = myOrder(c, q.getOrderId());
            if (o.b.getStatus().getId() != UNPAID) throw new Fail("只能取消待付款的订单");
            status(o, CANCELLED);
            return CoursePackage.course.getDefaultInstance();
        });
        on("payZLD/WXPay", Pay.WX_pay_request.parser(), (c, q) -> {
            Ord o = unpaid(c, q.getOrderId());
            String nonce = hex(8), ts = String.valueOf(now() / 1000), prepay = "wx" + o.b.getOrderNumber();
            return Pay.WX_pay_response.newBuilder().setAppId("stand-in").setPartnerId("stand-in").setPrepayId(prepay).setNonceStr(nonce)
                    .setTimeStamp(ts).setSign(md5((prepay + nonce + ts).getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT)).build();
        });
        on("payZLD/ALiPay", Pay.Ali_pay_request.parser(), (c, q) -> {
            Ord o = unpaid(c, q.getOrderId());
            // The order string has a fixed app id, leaves out charset, sign_type, timestamp and
            // version, does not URL-encode its values, and ends with an MD5 sign. Alipay's app
            // payment expects an order string signed with RSA2 or RSA using the merchant's private
            // key, so Alipay rejects this string and no real payment is made.
            String info = "app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + o.b.getOrderNumber()
                    + "\",\"total_amount\":\"" + String.format(Locale.ROOT, "%.2f", o.b.getRealPrice()) + "\",\"subject\":\"" + o.b.getName() + "\"}";
            return Pay.Ali_pay_response.newBuilder().setResult(info + "&sign=" + md5(info.getBytes(StandardCharsets.UTF_8))).build();
        });
    }

    void newPost(U me, Race.RunnerThoughtModel.Builder b) {
        Post p = new Post();
        p.t = now();
        p.b = b.setRaceRunnerThought(nextId()).setUserId(me.id());
        posts.put(p.b.getRaceRunnerThought(), p);
    }

    Ord myOrder(Call c, long id) {
        Ord o = must(orders.get(id), "订单");
        if (o.user != c.me().id()) throw new Fail("订单不存在");
        return o;
    }

    Ord unpaid(Call c, long id) {
        Ord o = myOrder(c, id);
        if (o.b.getStatus().getId() != UNPAID) throw new Fail("订单不是待付款状态");
        return o;
    }

    // ---- transport: one protobuf call ----

    /** Runs the endpoint at path for a caller with this token, and wraps the reply or the error in the envelope. */
    synchronized Base.BaseResponse call(String path, String token, byte[] body, List<Object[]> upload) {
        Base.BaseResponse.Builder r = Base.BaseResponse.newBuilder();
        try {
            Route route = must(routes.get(path), "接口 " + path);
            Device dev = null;
            if (!path.startsWith("auth/")) {
                String code = tokens.get(token);
                if (code == null || !devices.containsKey(code)) throw new Fail(Base.ErrorCode.err_access_token_invalid, "token无效");
                dev = devices.get(code);
            }
            Message reply = route.handler.on(new Call(dev, upload), route.parser.parseFrom(body));
            r.setData(reply.toByteString());
        } catch (Fail f) {
            r.setErrCode(f.code).setErrInfo(f.getMessage());
        } catch (Exception e) {
            r.setErrCode(Base.ErrorCode.err_general).setErrInfo(String.valueOf(e));
        }
        return r.build();
    }
}
