package unnamed;

/**
 * Localization resources
 */
public class LocalizedStrings {

	/**
	 * Current language being used 0: Vietnamese, 1: English
	 */
	public static int language = 0;

	// Labels //
	// nhan
	public final static String[] labelSelect = { "Chọn", "Select" };

	// nhan
	public final static String[] labelExit = { "Thoát", "Exit" };

	// nhan
	public final static String[] labelOk = { "OK", "OK" };

	// nhan
	public final static String[] labelNo = { "Không", "No" };

	// nhan
	public final static String[] labelNotice = { "Chú ý", "Notice" };

	// Messages
	// thong bao
	public final static String[] quitPrompt = {
			"Bạn có muốn thoát khỏi trò chơi?", "Do you want to quit?" };

	// loi lien quan mang +++++
	// error
	public final static String[] networkError = {
			"Mạng di động đang có vấn đề hoặc quá tải, vui lòng thử lại sau",
			"There'r some problem when transfering SMS, please try again later!" };

	// loi
	// error
	public final static String[] labelError = { "Có lỗi", "Error" };

	// loi SMS
	public final static String[] invalidSmsData = { "Tin sai cú pháp",
			"SMS data is invalid" };

	// dang gui tin nha
	public final static String[] labelSendingSms = { "Đang gửi tin nhắn SMS",
			"Sending SMS" };

	// gui tin thanh cong cho server
	public final static String[] smsSentWaiting = {
			"Đã gửi tin thành công, đang chờ phản hồi từ hệ thống để bắt đầu chơi",
			"Sent SMS success, now waiting for reply form server" };

	// Gui tin nhan SMS ket qua
	public final static String[] smsResultSent = {
			"Đã gửi tin cập nhật kết quả thành công, sẽ có tin nhắn từ hệ thống gửi về cho bạn",
			"Confirm the result success, you will receive some SMS form server" };

	// nhan khong the gui SMS
	public final static String[] labelCannotSend = { "Không thể gửi tin SMS",
			"Can not send SMS" };

	// sap bat dau
	// thong bao
	public final static String[] rewardNotice = {
			"Nếu chiến thắng trong lượt chơi này, phần thưởng của bạn sẽ là:",
			"A game has started by server with reward:" };

	// nhan bat dau
	// label
	public final static String[] labelStart = { "Bắt đầu", "Start" };

	// Label
	public final static String[] labelChallenge = { "Thử thách", "Challenge" };

	// Label
	public final static String[] labelTraining = { "Luyện tập", "Training" };

	// Label
	public final static String[] labelChatOla = { "Chat Ola", "Ola Chat" };

	// Label
	public final static String[] labelMoreGames = { "Game khác", "More Games" };

	// Label
	public final static String[] labelOlaMessenger = { "Chat Ola",
			"Ola Messenger" };

	// Label
	public final static String[] descChat = {
			"Chat trên điện thoại di động với chi phí cực thấp, kết nối Yahoo, chia sẻ hình ảnh trực tiếp, từ điển trực tuyến...",
			"Chat on mobile and PC with instant messages, instant pictures, instant dictionary..." };

	// Label
	public final static String[] labelDownload = { "Tải về", "Download" };

	// Label
	public final static String[] labelCancel = { "Trở lại", "Cancel" };

}
